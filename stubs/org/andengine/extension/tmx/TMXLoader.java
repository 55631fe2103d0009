// Stand-in for AndEngine's TMXLoader: parses map size, layers and object groups from the XML; ignores tilesets, tile data and map properties.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the whole document into a DOM tree before walking it, where AndEngine's loader streams the
 * XML through a SAX handler.
 */
public class TMXLoader {
	private final AssetManager mAssetManager;

	/**
	 * The texture and vertex buffer managers are dropped here, while AndEngine's loader keeps them
	 * to build tileset textures and layer buffers.
	 */
	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final VertexBufferObjectManager pVertexBufferObjectManager) {
		mAssetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		try(InputStream in = mAssetManager.open(pAssetPath)) {
			return load(in);
		} catch(final Exception e) {
			throw new TMXLoadException("Could not load TMX asset '" + pAssetPath + "'", e);
		}
	}

	static TMXTiledMap load(final InputStream pInputStream) throws Exception {
		final DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		// Never fetch a DOCTYPE's external DTD.
		builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
		builder.setErrorHandler(new DefaultHandler());
		final Element map = builder.parse(pInputStream).getDocumentElement();
		if(!"map".equals(map.getTagName())) throw new IllegalArgumentException("Root element is not <map>");
		final int tileWidth = intAttr(map, "tilewidth"), tileHeight = intAttr(map, "tileheight");
		final TMXTiledMap tiledMap = new TMXTiledMap(intAttr(map, "width") * tileWidth, intAttr(map, "height") * tileHeight);
		for(final Element layer : children(map, "layer")) {
			final int columns = layer.hasAttribute("width") ? intAttr(layer, "width") : intAttr(map, "width");
			final int rows = layer.hasAttribute("height") ? intAttr(layer, "height") : intAttr(map, "height");
			tiledMap.getTMXLayers().add(new TMXLayer(columns * tileWidth, rows * tileHeight));
		}
		for(final Element group : children(map, "objectgroup")) {
			final TMXObjectGroup objectGroup = new TMXObjectGroup();
			for(final Element property : properties(group)) {
				objectGroup.getTMXObjectGroupProperties().add(new TMXObjectGroupProperty(property.getAttribute("name"), value(property)));
			}
			for(final Element object : children(group, "object")) {
				final TMXObject tmxObject = new TMXObject(intAttr(object, "x"), intAttr(object, "y"), intAttr(object, "width"), intAttr(object, "height"));
				for(final Element property : properties(object)) {
					tmxObject.getTMXObjectProperties().add(new TMXObjectProperty(property.getAttribute("name"), value(property)));
				}
				objectGroup.getTMXObjects().add(tmxObject);
			}
			tiledMap.getTMXObjectGroups().add(objectGroup);
		}
		return tiledMap;
	}

	// Missing attributes count as 0; fractional values are truncated.
	private static int intAttr(final Element pElement, final String pName) {
		final String value = pElement.getAttribute(pName).trim();
		return value.isEmpty() ? 0 : (int) Float.parseFloat(value);
	}

	// A property's value attribute, or its text content for multi-line values.
	private static String value(final Element pProperty) {
		return pProperty.hasAttribute("value") ? pProperty.getAttribute("value") : pProperty.getTextContent();
	}

	private static ArrayList<Element> properties(final Element pParent) {
		final ArrayList<Element> result = new ArrayList<Element>();
		for(final Element properties : children(pParent, "properties")) result.addAll(children(properties, "property"));
		return result;
	}

	private static ArrayList<Element> children(final Element pParent, final String pTagName) {
		final ArrayList<Element> result = new ArrayList<Element>();
		for(Node node = pParent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if(node.getNodeType() == Node.ELEMENT_NODE && pTagName.equals(node.getNodeName())) result.add((Element) node);
		}
		return result;
	}
}
