package com.dortanex.transIT.tools.rendering;

/**
 * What a rendering is for: Detail shows the whole object.
 */
public enum RenderingIntent {

    Detail;

}
