package com.dortanex.transIT.tools.rendering;

/**
 * No renderer exists for the output format asked for.
 */
public class UnsupportedOutputFormatException extends Exception {

    /**
     * Raised when the rendering type is anything but String.
     */
    public UnsupportedOutputFormatException(String message) {
        super(message);
    }
}
