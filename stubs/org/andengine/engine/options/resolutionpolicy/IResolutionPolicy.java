// Stand-in for AndEngine's IResolutionPolicy: a marker; no surface is measured.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
