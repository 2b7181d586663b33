/*
 * Adds nothing to FileProvider, so it behaves exactly as its parent class.
 */
package evbelix.apadana1.com.Util;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
