// Stand-in for AndEngine's TMXObjectGroupProperty: a name/value pair.
package org.andengine.extension.tmx;

public class TMXObjectGroupProperty extends TMXProperty {
	TMXObjectGroupProperty(final String pName, final String pValue) { super(pName, pValue); }
}
