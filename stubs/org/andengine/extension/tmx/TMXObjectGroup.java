// Stand-in for AndEngine's TMXObjectGroup: properties and objects only.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
	private final ArrayList<TMXObjectGroupProperty> mProperties = new ArrayList<TMXObjectGroupProperty>();
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	public ArrayList<TMXObjectGroupProperty> getTMXObjectGroupProperties() { return mProperties; }
	public ArrayList<TMXObject> getTMXObjects() { return mTMXObjects; }
}
