package com.dortanex.transIT.tools.rendering;

/**
 * Gives the {@link ObjectRenderer} of an output format; text (String) is the one supported.
 */
public class ObjectRendererFactory {

    private final Class<?> outputFormat;

    private ObjectRendererFactory(Class<?> outputFormat) {
        this.outputFormat = outputFormat;
    }

    public static ObjectRendererFactory getInstance(Class<?> outputFormat) {
        return new ObjectRendererFactory(outputFormat);
    }

    public ObjectRenderer<?> getObjectRenderer() throws UnsupportedOutputFormatException {
        if (outputFormat != String.class) {
            throw new UnsupportedOutputFormatException("No renderer for " + outputFormat.getName());
        }
        return new ObjectRenderer<String>() {
        };
    }
}
