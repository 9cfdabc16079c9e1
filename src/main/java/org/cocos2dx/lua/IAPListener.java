/*
 * Declares nothing: an empty class with only the default constructor.
 */
package org.cocos2dx.lua;

public class IAPListener {
}
