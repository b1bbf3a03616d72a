package com.dortanex.transIT.tools.rendering;

/**
 * What a rendering is for.
 */
public enum RenderingIntent {
    Detail
}
