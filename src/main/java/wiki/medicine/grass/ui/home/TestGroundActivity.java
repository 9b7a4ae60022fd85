/*
 * Makes a 2000 by 1000 solid-colour bitmap and encodes it to JPEG in memory. It reads only the
 * encoded size, picks a downsampling factor from the ImageView's measured size, and decodes again
 * at that factor. It then scales the result so its longer side equals the view's shorter side and
 * shows it, logging both sizes. The work is posted to the ImageView so that it runs after layout,
 * when getWidth and getHeight are measured.
 */
package wiki.medicine.grass.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;

import org.wavestudio.core.tools.LogHelper;

import wiki.medicine.grass.R;

public class TestGroundActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TestGroundActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_ground);

        ImageView image = findViewById(R.id.image);
        image.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(0xFFFFDDDD);

                // 进行压缩
                // 1.把bitmap转换成数组实现进行压缩
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Quality 100 keeps the in-memory copy as close to the drawn bitmap as JPEG
                // allows.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // 设置true，来获取缩放的信息
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set this decode returns no bitmap, only outWidth 2000
                // and outHeight 1000.
                BitmapFactory.decodeByteArray(output.toByteArray(), 0, output.size(), options);

                int imageViewWidth = image.getWidth();
                int imageViewHeight = image.getHeight();

                int bitmapWidth = options.outWidth;
                int bitmapHeight = options.outHeight;

                // For example, a 1080 by 600 view gives round(1.85)=2 and round(1.67)=2, so
                // inSampleSize 2; BitmapFactory uses powers of two, and a view at least 2000 by
                // 1000 gives factor 1.
                if (bitmapHeight > imageViewHeight || bitmapWidth > imageViewWidth) {
                    //计算图片缩放的比例
                    int widthScale = Math.round(bitmapWidth * 1f / imageViewWidth);
                    int heightScale = Math.round(bitmapHeight * 1f / imageViewHeight);
                    //选择宽和高最大的进行压缩
                    int inSampleSize = Math.max(widthScale, heightScale);
                    options.inSampleSize = inSampleSize;
                } else {
                    options.inSampleSize = 1;
                }

                // 2.用压缩算法解码这个数组，以适配ImageView的比例
                options.inJustDecodeBounds = false;
                // 根据压缩比例得到最终要解码的bitmap
                Bitmap resultBitmap = BitmapFactory.decodeByteArray(output.toByteArray(), 0, output.size(), options);
                LogHelper.e(String.format("bitmap w%s h%s, imageView w%s h%s",
                        options.outWidth, options.outHeight, imageViewWidth, imageViewHeight));

                Matrix matrix = new Matrix();
                // Shorter view side over longer bitmap side: 600 over 1000 gives 0.6, so the 1000
                // by 500 bitmap becomes 600 by 300 and fits either way.
                float scale = (imageViewWidth < imageViewHeight ? imageViewWidth : imageViewHeight) * 1f
                        / (options.outWidth > options.outHeight ? options.outWidth : options.outHeight);
                matrix.setScale(scale, scale);
                Bitmap bitmapDrawBlack = Bitmap.createBitmap(resultBitmap, 0, 0,
                        options.outWidth, options.outHeight, matrix, true);
                image.setImageBitmap(bitmapDrawBlack);
            }
        });
    }
}
