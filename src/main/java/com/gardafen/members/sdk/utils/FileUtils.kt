/*
 * Stateless helpers that build a File under the shared documents directory, write Base64-decoded
 * bytes into a file, and read a whole asset as UTF-8 text.
 */
package com.gardafen.members.sdk.utils

import android.content.Context
import android.util.Base64
import com.gardafen.members.sdk.ApiInstance
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

object FileUtils {
    
    @JvmStatic
    @Throws(SecurityException::class)
    fun createFileInSharedDir(context: Context, fullFilename: String) : File {
        return File(Misc.getSharedDocumentsDir(context), fullFilename)
    }
    
    @JvmStatic
    @Throws(IllegalArgumentException::class, IOException::class)
    fun decodeBase64(base64File: String, outFile: File) = FileOutputStream(outFile, false).use { o ->
        o.write(Base64.decode(base64File, 0))
        o.flush()
    }
    
    @JvmStatic
    fun loadFileContentFromAsset(fileName: String): String? {
        var json: String? = null
        try {
            val buffer = ApiInstance.getContext().assets.open(fileName).use { inputStream ->
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                buffer
            }
            json = String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            Logger.TDLogD(this, ex.message)
        }
        return json
    }
}
