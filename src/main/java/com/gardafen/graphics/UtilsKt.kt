/*
 * Provides OpenGL ES 2.0 helpers: one function uploads a fixed 1x32 bitmap into a newly generated
 * texture, and a constant converts degrees to radians.
 */
package com.gardafen.graphics

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import java.nio.IntBuffer

// Builds a 1x32 texture holding an alpha gradient and returns its id
internal fun createGaussianFilter(magFilter: Int): Int {
    val textureIds = IntArray(1)
    // This must run on a thread with a current GL context, or the generated id is not usable.
    GLES20.glGenTextures(1, textureIds, 0)
    val texture = textureIds[0]

    val bitmap = Bitmap.createBitmap(1, 32, Bitmap.Config.ARGB_8888)
    // The 32 ints fill the 1x32 bitmap one pixel each, with the first value in the top row.
    bitmap.copyPixelsFromBuffer(
        IntBuffer.wrap(
            intArrayOf(
                -33554432, -33554432, -67108864, -83886080, -100663296, -117440512,
                -150994944, -201326592, -251658240, -318767104, -402653184, -486539264,
                -603979776, -738197504, -872415232, -1023410176, -1191182336, -1392508928,
                -1593835520, -1828716544, -2080374784, 1962934272, 1711276032, 1459617792,
                1224736768, 973078528, 754974720, 553648128, 369098752, 218103808, 117440512, 33554432
            )
        )
    )

    // The texture is bound before the parameter calls because glTexParameteri acts on the bound
    // texture. Clamping on both axes stops sampling at either end from wrapping to the opposite
    // edge.
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, magFilter)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
    // The bitmap is only needed until texImage2D has uploaded it as level 0.
    bitmap.recycle()
    // The texture is still bound to GL_TEXTURE_2D on return, and the caller owns the id.
    return texture
}

const val DEGREES_TO_RADIANS = 0.017453292f
