// Stand-in for AppCompat's window decor action bar, which the theme may supply.
package compat;

import platform.ActionBarBase;

/**
 * Empty body: none of AppCompat's decor bar behaviour is imitated.
 */
public final class DecorBar extends ActionBarBase {
}
