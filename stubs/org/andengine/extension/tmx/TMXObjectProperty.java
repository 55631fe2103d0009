// Stand-in for AndEngine's TMXObjectProperty: a name/value pair.
package org.andengine.extension.tmx;

public class TMXObjectProperty extends TMXProperty {
	TMXObjectProperty(final String pName, final String pValue) { super(pName, pValue); }
}
