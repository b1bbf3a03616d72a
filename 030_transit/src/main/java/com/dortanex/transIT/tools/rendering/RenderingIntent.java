package com.dortanex.transIT.tools.rendering;

/**
 * What a rendering is for: a short summary or every detail.
 */
public enum RenderingIntent {
    /**
     * Only Detail is tested. Any other intent, even null, gives the summary.
     */
    Summary,
    Detail
}
