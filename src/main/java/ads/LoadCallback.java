/*
 * Names the callback type used for interstitial loads; it adds nothing to BaseLoadCallback.
 */
package ads;

import callbacks.BaseLoadCallback;

public abstract class LoadCallback extends BaseLoadCallback {
}
