/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.privonor.dianjinghu.ui.popwindow;

public class PopShareInfo{
}
