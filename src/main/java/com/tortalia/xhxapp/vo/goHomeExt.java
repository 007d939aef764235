/*
 * An empty serializable type with no fields, usable only through its class identity.
 */
package com.tortalia.xhxapp.vo;

import java.io.Serializable;

public class goHomeExt implements Serializable{
}
