/*
 * Builds GLSL fragment shaders for a separable blur and links each one with a vertex shader that
 * the caller passes in. For each kernel row there is one vertical program and one horizontal
 * program. Each shader reads the centre texel scaled by the first weight, then for every further
 * weight reads two texels, at plus and minus that offset. The offset is turned into texture
 * coordinates by dividing it by height for the vertical pass or by width for the horizontal pass.
 * The linked programs and their uniform and attribute locations are kept in parallel arrays
 * indexed by row k. Because the offsets are written into the shader source, width and height must
 * be set before the programs are built.
 */
package com.gardafen.members.sdk.utils;

import android.opengl.GLES20;

import java.util.Locale;

public final class BlurHelper {
    // Gaussian weights and sample offsets, one row per kernel size
    public final double[][] weights = {
            {0.29411765933036804, 0.3529411852359772},
            {0.227027028799057, 0.31621623039245605, 0.07027027010917664},
            {0.20064856112003326, 0.3032022714614868, 0.09647344797849655},
            {0.17665225267410278, 0.28103768825531006, 0.11117973923683167, 0.01945645548403263},
            {0.16225287318229675, 0.2674497961997986, 0.12258115410804749, 0.02884262427687645},
            {0.14958243072032928, 0.25304362177848816, 0.1290026307106018, 0.0373428650200367, 0.005819667596369982}
    };

    /**
     * Each offsets row pairs with the weights row of the same index and has the same length. Entry
     * 0 is the centre tap; the shader loops start at index 1, so its value is not read.
     */
    public final double[][] offsets = {
            {0.0, 1.3333333730697632},
            {0.0, 1.384615421295166, 3.230769157409668},
            {0.0, 1.4117647409439087, 3.2941176891326904},
            {0.0, 1.4285714626312256, 3.3333332538604736, 5.238095283508301},
            {0.0, 1.440000057220459, 3.359999895095825, 5.28000020980835},
            {0.0, 1.4482758045196533, 3.379310369491577, 5.310344696044922, 7.241379261016846}
    };

    /**
     * Every program and handle array has one slot per weights row, and index k means the same
     * kernel row in all of them.
     */
    public int[] progsVert = new int[weights.length];
    public int[] progsHoriz = new int[weights.length];
    public int[] handles_U_vert_UImage = new int[weights.length];
    public int[] handles_A_vert_aPosition = new int[weights.length];
    public int[] handles_A_vert_aTexCoords = new int[weights.length];
    public int[] handles_U_horiz_UImage = new int[weights.length];
    public int[] handles_A_horiz_aPosition = new int[weights.length];
    public int[] handles_A_horiz_aTexCoords = new int[weights.length];

    /**
     * Current size, used to scale the sample offsets.
     */
    public int width;
    /**
     * Offsets are in pixels. The vertical shader divides them by height, so an offset of 1.5 at
     * height 300 becomes 0.005 in texture coordinates.
     */
    public int height;

    /**
     * Builds programs for every kernel row at once. The GLES20 calls need a current GL context on
     * the calling thread.
     */
    public BlurHelper(int vert, int width, int height) {
        this.width = width;
        this.height = height;
    	createAllPrograms(vert);
    }

    public final void createAllPrograms(int vert) {
    	for (int k=0; k < progsVert.length; k++) {
    		createProgramPair(vert, k);
    	}
    }
    
    /**
     * Builds only row k. The other slots in the program and handle arrays keep their default value
     * of zero.
     */
    @SuppressWarnings("unused")
    public BlurHelper(int vert, int width, int height, int k) {
        this.width = width;
        this.height = height;
    	createProgramPair(vert, k);
    }
    
    /**
     * Builds the vertical program, then the horizontal one, for row k from the same vertex shader,
     * and looks up u_Image, a_Position and a_TextureCoordinates on each. GLES returns -1 for a
     * name that the linked program does not use.
     */
    public final void createProgramPair(int vert, int k) {
        String fragShaderVertex = verticalShaderSource(weights[k], offsets[k]);
        int fragVert = Graphics.compileFragmentShader(fragShaderVertex);
        progsVert[k] = Graphics.linkProgram(vert, fragVert);
        handles_U_vert_UImage[k] = GLES20.glGetUniformLocation(progsVert[k], "u_Image");
        handles_A_vert_aPosition[k] = GLES20.glGetAttribLocation(progsVert[k], "a_Position");
        handles_A_vert_aTexCoords[k] = GLES20.glGetAttribLocation(progsVert[k], "a_TextureCoordinates");

        String fragShaderHoriz = horizontalShaderSource(weights[k], offsets[k]);
        int fragHoriz = Graphics.compileFragmentShader(fragShaderHoriz);
        progsHoriz[k] = Graphics.linkProgram(vert, fragHoriz);
        handles_U_horiz_UImage[k] = GLES20.glGetUniformLocation(progsHoriz[k], "u_Image");
        handles_A_horiz_aPosition[k] = GLES20.glGetAttribLocation(progsHoriz[k], "a_Position");
        handles_A_horiz_aTexCoords[k] = GLES20.glGetAttribLocation(progsHoriz[k], "a_TextureCoordinates");
    }
    
    public final String verticalShaderSource(double[] weights, double[] offsets) {
        StringBuilder source = new StringBuilder("precision highp float;\n");
        source
                .append("\n")
                .append("uniform sampler2D u_Image;\n")
                .append("varying vec2 v_UV;\n")
                .append("void main()\n")
                .append("{\n")
                .append("    vec4 color = texture2D(u_Image, v_UV) * ")
                .append(formatFloat(weights[0])).append(";\n");
        // Each weight after the first adds two taps, so a row of n weights samples 2n-1 texels.
        for (int n = 1; n < weights.length; n++) {
            double offset = offsets[n] / this.height;
            source
                    .append("    color += texture2D(u_Image, v_UV + vec2(0.0, ")
                    .append(formatFloat(offset)).append(")) * ").append(formatFloat(weights[n])).append(";\n")
                    .append("    color += texture2D(u_Image, v_UV - vec2(0.0, ")
                    .append(formatFloat(offset)).append(")) * ").append(formatFloat(weights[n])).append(";\n");
        }
        // Alpha is forced to 1.0, so the output is opaque whatever alpha the source texels have.
        source.append("\n")
                .append("    gl_FragColor = vec4(color.rgb, 1.0);\n")
                .append("}");

        return source.toString();
    }

    public final String horizontalShaderSource(double[] weights, double[] offsets) {
        StringBuilder source = new StringBuilder("precision highp float;\n");
        source
                .append("\n")
                .append("uniform sampler2D u_Image;\n")
                .append("varying vec2 v_UV;\n")
                .append("\n")
                .append("void main()\n")
                .append("{\n")
                .append("    vec4 color = texture2D(u_Image, v_UV) * ")
                .append(formatFloat(weights[0])).append(";\n");
        for (int n = 1; n < weights.length; n++) {
            // The horizontal pass scales by width in the same way that the vertical pass scales by
            // height.
            double offset = offsets[n] / this.width;
            source
                    .append("\n    color += texture2D(u_Image, v_UV + vec2(")
                    .append(formatFloat(offset)).append(", 0.0)) * ").append(formatFloat(weights[n])).append(";\n")
                    .append("    color += texture2D(u_Image, v_UV - vec2(")
                    .append(formatFloat(offset)).append(", 0.0)) * ").append(formatFloat(weights[n])).append(";\n");
        }
        source
                .append("\n")
                .append("    gl_FragColor = vec4(color.rgb, 1.0);\n")
                .append("}");

        return source.toString();
    }

    /**
     * Locale.US keeps the decimal separator a period, which GLSL requires, where some default
     * locales would write a comma. The %f conversion also always prints fixed notation, never an
     * exponent form.
     */
    public final String formatFloat(double value) {
        return String.format(Locale.US, "%.16f", value);
    }

}
