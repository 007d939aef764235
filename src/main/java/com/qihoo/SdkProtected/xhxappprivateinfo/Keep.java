/*
 * Declares an empty package-private marker annotation, kept only in class files by default because
 * it has no retention annotation.
 */
package com.qihoo.SdkProtected.xhxappprivateinfo;

@interface Keep {
}
