/*
 * File and bitmap helpers that share static directories and a Context set by init. saveYuvFrame
 * converts a 480x640 YUV frame to ARGB bytes, and saveFrame builds a bitmap from them.
 * compressToSize then writes that bitmap as a JPEG under a kilobyte limit into cacheDir, named by
 * frameCounter, and recentFiles keeps the latest paths. Other helpers overwrite an image with red
 * corner text, copy bytes to and from files, decode bitmaps and delete a file or a directory's
 * entries.
 */
package f.l.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.support.v4.media.session.AppHelpers;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片工具类
 */

public class ImageUtils2
{
	public final static String TAG = ImageUtils2.class.getSimpleName();
	public static String storageDir = Environment.getExternalStorageDirectory().getPath();// 扩张信道存储地址
	public static String cacheDir;		// 存储目录
	public static String logDir;		// LOG目录
	public static Context context;
	// frame counter
	public static int frameCounter = 0;

	/**
	 * 帧回调
	 */
	public interface FrameCallback {
	}
	
	/**
	 * 保存最近使用过的帧的文件路径
	 */
	public static List<String> recentFiles = new ArrayList<String>();

	public static void init(Context context) {
		ImageUtils2.context = context;
		ImageUtils2.storageDir = Environment.getExternalStorageDirectory().getPath();
		// init must run before saveFrame, getResourceId and the crash-file writer use cacheDir,
		// context and logDir; cacheDir ends with a separator.
		ImageUtils2.cacheDir = context.getCacheDir().getPath()+"/acmeface/";
		String rootDir = context.getFilesDir().getAbsolutePath();
		String SEPARATOR = File.separator;
		StringBuilder sb = new StringBuilder();
		sb.append(storageDir).append(SEPARATOR).append("facelivedetection").append(SEPARATOR).append("Log").append(SEPARATOR);
		ImageUtils2.logDir = sb.toString();		// --> /storage/sdcard0/facelivedetection/Log
	}
	
	/**
	 * 添加水印保存
	 * @param srcPath 原图片路径
	 * @param text 水印文字
	 */
	public static void watermarkAndSave(String srcPath,String watermarkPath,String text,int[] position) {
		Bitmap src = null;
		Bitmap watermark = null;
		if(AppHelpers.isNotEmpty(srcPath))
			src = decodeBitmap(srcPath);
		if(AppHelpers.isNotEmpty(null))
			watermark = decodeBitmap(null);
		if (src==null){
			return;
		}
		int w      = src.getWidth();
        int h      = src.getHeight();
        int txtLen = text.length(); 
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); 
	    Canvas canvas = new Canvas(bitmap);
	    canvas.drawBitmap(src, 0, 0, null);
	    Paint txtPaint = new Paint();
        if(watermark!=null){
        	txtPaint.setAlpha(50);
            canvas.drawBitmap(watermark, w-watermark.getWidth() + 5, h-watermark.getHeight() + 5, txtPaint);// 在src的右下角画入水印
        }
	    //文字
	    txtPaint.setColor(Color.RED);
	    txtPaint.setTextSize(32);
	    // Position codes are checked in the order 0 top-left, 3 bottom-left, 1 top-right, 2
	    // bottom-right, and the first one present wins; no match draws the text at all four
	    // corners.
	    if(AppHelpers.contains(position, 0)){
	    	canvas.drawText(text, 10, 32, txtPaint);
	    }else if(AppHelpers.contains(position, 3)){
	    	canvas.drawText(text, 10, h-10, txtPaint); 
	    }else if(AppHelpers.contains(position, 1)){
	    	// The right-edge x reserves 32 px per character at text size 32 plus a 10 px margin,
	    	// e.g. width 640 and "ABC" give 640-96-10=534; bottom baselines sit 10 px above the
	    	// edge.
	    	canvas.drawText(text, w-32*txtLen-10, 32, txtPaint); 
	    }else if(AppHelpers.contains(position, 2)){
	    	canvas.drawText(text, w-32*txtLen-10, h-10, txtPaint); 
	    }else{
	    	canvas.drawText(text, 10, 32, txtPaint); 
	    	canvas.drawText(text, 10, h-10, txtPaint);
	    	canvas.drawText(text, w-32*txtLen-10, 32, txtPaint); 
	    	canvas.drawText(text, w-32*txtLen-10, h-10, txtPaint);
	    }
	        
	    canvas.save(Canvas.ALL_SAVE_FLAG);  
	    canvas.restore();  
	    src.recycle();
	    FileOutputStream outputStream  = null; 
	    // The source file is deleted and replaced by the new image as a JPEG at quality 80; the
	    // stream is closed again below whether or not compress succeeded.
	    if(null != bitmap && srcPath!= null ){  
	    	File file = new File(srcPath);  
	    	if(file.exists()) 
	    		file.delete();
	    	try {  
	    		outputStream  = new FileOutputStream(file);  
	    		if(!bitmap.isRecycled()){  
	    			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)) {
	    				outputStream.flush();  
		    			outputStream.close();  
	    			}
	    		}
	    	} catch (FileNotFoundException e) {  
	    			e.printStackTrace();  
	    	} catch (IOException e) {  
	    			e.printStackTrace();  
	    	}  
	    	if(outputStream != null){  
	    		try {  
	    			outputStream.close();  
	    		} catch (IOException e) {  
	    			e.printStackTrace();
	    		}  
	    	} 
	    }
	}
   
   // 存储帧
   public static void saveFrame(byte[] data, int width, int height, int id, int quality) {
   	// data must hold width*height*4 bytes of ARGB_8888 pixels, otherwise copyPixelsFromBuffer
   	// throws.
   	ByteBuffer buffer = ByteBuffer.wrap(data);
   	Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
   	bmp.copyPixelsFromBuffer(buffer);
   	File f = new File(cacheDir);
   	if (!f.exists()) {
   		f.mkdirs();
   	}
   	// save image
   	String strFile = cacheDir+File.separator+id+".jpg";
   	compressToSize(bmp, quality, strFile);
   	// 记录最近的文件
   	if (recentFiles.size()>=5) {
   		recentFiles.remove(0);
   	}
   	recentFiles.add(strFile);
   }
	
	/**
	 * 资源文件ID
	 * @param type
	 * @param name
	 * @return
	 */
	public static int getResourceId(String type, String name) {
		// Returns 0 when no resource of that name and type exists; needs init to have set context.
		return context.getResources().getIdentifier(
				name, type, context.getPackageName());
	}
	
	public static void compressToSize(Bitmap bitmap, int quality, String strFile) {
		
		try {
            FileOutputStream out = new FileOutputStream(strFile);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			int options = 100;
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
			// quality is a size limit in kilobytes, not a JPEG quality: encoding starts at 100 and
			// drops by 10 until size/1024 is at most the limit. Integer division lets, for
			// example, a 20.9 KB result pass a limit of 20.
			while (os.toByteArray().length / 1024 > quality) {
			    os.reset();
			    options -= 10; 
			    bitmap.compress(Bitmap.CompressFormat.JPEG, options, os); 
			}
			// The buffer is written to the file only after the loop, so the file receives just the
			// final encoding.
			os.writeTo(out);
			os.flush(); 
			os.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * 删除目标路径的文件，或目标文件夹及其中的文件
	 * @param src 源文件夹
	 */
	public static void deleteRecursively(String src, String suffix) { 
		if(AppHelpers.isNotEmpty(src)){
			File file ;
			if(AppHelpers.isNotEmpty(null)){
				file = new File(new StringBuilder(src).append(File.separator).append((String) null).toString());
			}else{
				file = new File(src);
			}
			// Deletes a file, or a directory's direct entries followed by the directory itself;
			// File.delete removes a directory only when it is empty.
			if (file.exists()) {
				 if (file.isFile()) {
					file.delete();
				} else if (file.isDirectory()) {
					File files[] = file.listFiles();
					int len = files.length;
					if(len>0){
						for (int i = 0; i < len; i++) {
							files[i].delete();
						}
					}
					file.delete();
				}
			}
			
		}
	}
	
	/**
	 * static synchronized locks the class, so this method and saveYuvFrameWithCallback never
	 * interleave and each saved frame gets its own frameCounter id.
	 */
	public static synchronized void saveYuvFrame(byte[] yuv) {
		// 640*480*4 bytes matches the 480x640 ARGB_8888 bitmap that saveFrame builds from it.
		byte[] rgb = new byte[640 * 480 * 4];
		com.hisign.matching.UvcInputAPI.UVCYuvtoRgb(480, 640, yuv, rgb);
		// 存储帧
		saveFrame(rgb, 480, 640, frameCounter, 20);
		frameCounter++;
	}
	
	/**
	 * 帧保存回调
	 * @param yuv
	 * @param callback
	 */
	public static synchronized void saveYuvFrameWithCallback(byte[] yuv, FrameCallback callback) {
		// Same conversion and counter as saveYuvFrame, but frames are saved under a 100 KB limit.
		byte[] rgb = new byte[640 * 480 * 4];
		com.hisign.matching.UvcInputAPI.UVCYuvtoRgb(480, 640, yuv, rgb);
		// 存储帧
		saveFrame(rgb, 480, 640, frameCounter, 100);
		// 增加计数器
		frameCounter++;
	}
	
	/**
	 * 字节数组写文件
	 * @param bytes
	 * @param filePath
	 */
	public static void writeBytesToFile(byte[] bytes, String filePath) { 
		if (bytes != null && filePath != null) {
			// Copies in 8019-byte chunks; a null array or path does nothing, and errors are only
			// printed while both streams are still closed in finally.
			byte[] buffer = new byte[8019];
			ByteArrayInputStream byteIn = null;
			FileOutputStream fileOut = null;
			try {
				byteIn = new ByteArrayInputStream(bytes);
				fileOut = new FileOutputStream(filePath);
				for (int len; (len = byteIn.read(buffer)) > 0;) {
					fileOut.write(buffer, 0, len);
				}
				fileOut.flush();
			} catch (Exception e) { 
				e.printStackTrace(); 
			} finally { 
				try { 
					if (byteIn != null) {
						byteIn.close(); 
					}
				} catch (Exception e) { 
				} 
				try { 
					if (fileOut != null) { 
						fileOut.close(); 
					}
				} catch (Exception e) { 
				} 
			}
		}
	}
	
	/**
	 * 读图像文件
	 * @param strPath 文件路径
	 * @return
	 */
	public static byte[] readFileBytes(String strPath) { 
		// Returns the whole file content, or null when the file is missing or a read fails.
		byte[] buffer = null; 
		try {
			FileInputStream fis = new FileInputStream(new File(strPath));
			ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
		    byte[] b = new byte[1024];
		    int n;   
		    while ((n = fis.read(b)) != -1) {   
		        bos.write(b, 0, n);   
		    } 
		    buffer = bos.toByteArray();   
		    bos.close();   
		    fis.close(); 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		return buffer; 
	}
	
	public static Bitmap decodeBitmap(String filePath){
		FileInputStream in;
		try {
			in = new FileInputStream(filePath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	    // Decodes as ARGB_8888 and closes the stream in finally; the result is null if the file is
	    // missing or BitmapFactory cannot decode it.
	    BufferedInputStream buf = new BufferedInputStream(in);
	    BitmapFactory.Options bfOptions=new BitmapFactory.Options();
	    bfOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
	    try {
	    	return BitmapFactory.decodeStream(buf,null,bfOptions);
	    } finally {
	    	try {
	    		buf.close();
	    	} catch (IOException e) {
	    		e.printStackTrace();
	    	}
	    }
	}
	
}
