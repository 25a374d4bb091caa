/*
 * Turns a picked image URI into a stored icon file. saveIcon decodes the image, scales it down
 * keeping its aspect ratio, compresses it to WebP in a new uniquely named file and returns that
 * file's path.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import java.io.File
import java.util.UUID

/** Script icons: a picked image, shrunk to fit 256 × 256 and saved as WebP under script_icons. */
class ImageHolder(val context: Context) {
    fun decodeBitmap(uri: Uri): Bitmap? = context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)

    /** The path of the saved icon. */
    fun saveIcon(uri: Uri): String {
        // A null from decoding, including a URI the resolver opens as null, ends here with
        // IllegalArgumentException.
        val bitmap = decodeBitmap(uri) ?: throw IllegalArgumentException("Failed to decode bitmap")
        val ratio = bitmap.width.toFloat() / bitmap.height
        val scaled = when {
            // Images already within 256 × 256 are kept as they are. Larger ones get 256 on their
            // longer side, so 1024 × 512 has ratio 2 and becomes 256 × 128.
            bitmap.width <= 256 && bitmap.height <= 256 -> bitmap
            ratio > 1f -> Bitmap.createScaledBitmap(bitmap, 256, (256 / ratio).toInt(), true)
            else -> Bitmap.createScaledBitmap(bitmap, (256 * ratio).toInt(), 256, true)
        }
        val file = newIconFile()
        @Suppress("DEPRECATION")
        val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSLESS else Bitmap.CompressFormat.WEBP
        file.outputStream().use { scaled.compress(format, 50, it) }
        return file.absolutePath
    }

    /** A new file name under script_icons. */
    fun newIconFile() = File(File(context.filesDir, "script_icons").apply { mkdirs() }, "icon_${UUID.randomUUID()}.webp")
}
