/*
 * Converts captured camera frames and bitmaps into JPEG byte arrays, both at quality 85.
 */
package com.velvevia.ccm.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.camera.core.ImageProxy

import java.io.ByteArrayOutputStream

private const val JPEG_QUALITY = 85

fun ImageProxy.toByteArray(): ByteArray {
    // The first plane must hold data that BitmapFactory can decode; it is rotated by
    // rotationDegrees and then re-encoded as JPEG.
    val buffer = planes[0].buffer
    val bytes = ByteArray(buffer.remaining())
    buffer.get(bytes)
    val bos = ByteArrayOutputStream()
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    val matrix = Matrix().apply { postRotate(imageInfo.rotationDegrees.toFloat()) }
    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, bos)
    return bos.toByteArray()
}

/**
 * Encodes the bitmap as it is, with no rotation.
 */
fun Bitmap.toByteArray(): ByteArray = ByteArrayOutputStream().apply {
    this@toByteArray.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, this)
}.toByteArray()
