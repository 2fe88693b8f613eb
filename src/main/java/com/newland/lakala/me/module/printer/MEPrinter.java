/*
 * Drives the device's printer. Settings, status and text go out as single commands, while bitmaps
 * are converted on the host into packed monochrome frames. A bitmap is first reduced to pure black
 * and white, then split into bands of rows whose packed size fits within BUF_LENGTH bytes. Each
 * band gets a 6-byte BCD header of width, height and offset followed by one bit per pixel,
 * leftmost pixel in the most significant bit. Each band is sent as its own print command, top to
 * bottom.
 */
package com.newland.lakala.me.module.printer;

import android.graphics.Bitmap;

import com.newland.lakala.me.cmd.printer.CmdGetStatus;
import com.newland.lakala.me.cmd.printer.CmdPaperThrow;
import com.newland.lakala.me.cmd.printer.CmdPrintData;
import com.newland.lakala.me.cmd.printer.CmdPrinterInit;
import com.newland.lakala.me.cmd.printer.CmdSetDensity;
import com.newland.lakala.me.cmd.printer.CmdSetFontType;
import com.newland.lakala.me.cmd.printer.CmdSetLineSpace;
import com.newland.lakala.me.cmd.printer.CmdSetWordStock;
import com.newland.lakala.mtype.ModuleType;
import com.newland.lakala.mtype.module.common.printer.FontSettingScope;
import com.newland.lakala.mtype.module.common.printer.FontType;
import com.newland.lakala.mtype.module.common.printer.LiteralType;
import com.newland.lakala.mtype.module.common.printer.PrintContext;
import com.newland.lakala.mtype.module.common.printer.Printer;
import com.newland.lakala.mtype.module.common.printer.PrinterStatus;
import com.newland.lakala.mtype.module.common.printer.ThrowType;
import com.newland.lakala.mtype.module.common.printer.WordStockType;
import com.newland.lakala.mtype.util.Dump;
import com.newland.lakala.mtype.util.ISOUtils;
import com.newland.lakala.mtypex.AbstractDevice;
import com.newland.lakala.mtypex.AbstractModule;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class  MEPrinter extends AbstractModule implements Printer {
	
	/**
	 * Mask of the RGB bits: a pixel counts as white only when all three colour channels are 0xFF,
	 * whatever its alpha.
	 */
	private int WHITE =0x00FFFFFF;
	
	/**
	 * Upper bound on pixel bytes per frame, used to choose how many rows each frame holds.
	 */
	private int BUF_LENGTH =600;
	
	public MEPrinter(AbstractDevice device) {
		super(device);
	}

	private byte[] calcBuffer(Bitmap bitmapRow,int beginRow,int size,int width,int offset){
		// Bitmap rows beginRow to beginRow+size-1 become frame rows 0 to size-1. Set bits mark
		// non-white pixels, and white pixels stay at the buffer's initial 0.
		byte[] buf = initBitmapBuffer(size,width, offset);
		int offsetRow = 0;
		for(int h = beginRow;h < beginRow + size;h++,offsetRow++){
			for(int w = 0;w < width;w++){
				int byteOffset = getByteOffset(w, offsetRow, width);
				int bitOffset = getBitOffset(w);
				int pixel	  = bitmapRow.getPixel(w, h);
				if((pixel& WHITE)!= WHITE)
					buf[byteOffset] |= ( 1<<bitOffset ) & 0x000000FF;			
			}
		}
		System.out.println(Dump.getHexDump(buf));
		return buf;
	}

	 private int getBitOffset(int w) {
	        // Pixel 0 of each byte maps to bit 7, so w=0 gives bit 7 and w=9 gives bit 6.
	        return 0x07-w%8;
	 }

	 // 6-byte header (width, height, offset) precedes the pixel rows
	 private int getByteOffset(int w, int h,int width){
		int wByteSize = getWidthBytesLen(width);
	    // Example: width 20 needs 3 bytes per row, so pixel w=9 in frame row 1 lands at 1*3+9/8+6
	    // = 10.
	    return (h*wByteSize)+w/8+6;
	 }
	
	private int getWidthBytesLen(int width){
		// Rows are padded to whole bytes: width 20 gives 3 and width 384 gives 48.
		if(width % 8 != 0){
			return (width / 8) + 1;
		}
		else{
			return (width / 8);
		}
	}

	private byte[] initBitmapBuffer(int h,int widthpx,int offsetpx){
	        byte[] buffer = new byte[getWidthBytesLen(widthpx)*h+6];
	        Arrays.fill(buffer, (byte)0x00);

	        // Each value is left-padded to four decimal digits and packed as BCD into two bytes,
	        // so width 384 becomes 0x03 0x84.
	        byte[] width = ISOUtils.str2bcd(ISOUtils.padleft(widthpx+"",4,'0'),true);
	        byte[] high = ISOUtils.str2bcd(ISOUtils.padleft(h+"",4,'0'),true);
	        byte[] offset = ISOUtils.str2bcd(ISOUtils.padleft(offsetpx+"",4,'0'),true);

	        System.arraycopy(width, 0, buffer, 0, 2);
	        System.arraycopy(high, 0, buffer, 2, 2);
	        System.arraycopy(offset, 0, buffer, 4, 2);

	        return buffer;
	    }
	@Override
	public void checkThenPrint(PrintContext context, byte[] fontdata,
			long timeout, TimeUnit timeunit) {
		// Delegates to the PrintContext print with the same arguments.
		print(context, fontdata, timeout, timeunit);
	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_PRINTER;
	}

	@Override
	public PrinterStatus getStatus() {
		CmdGetStatus.CmdGetPrinterStatusResponse rsp = (CmdGetStatus.CmdGetPrinterStatusResponse) invoke(new CmdGetStatus());
		return rsp.getPrinterStatus();
	}
	
	public Bitmap gray2Binary(Bitmap graymap) {
	    int w = graymap.getWidth();
	    int h = graymap.getHeight();
	    Bitmap binarymap = null;
	    // The copy is a mutable ARGB_8888 bitmap, so the caller's bitmap is left unchanged.
	    binarymap = graymap.copy(Bitmap.Config.ARGB_8888,true);
	    for (int i = 0; i < w; i++) {
	        for (int j = 0; j < h; j++) {
	            int col = binarymap.getPixel(i, j);
	            int alpha = col & 0xFF000000;
	            int red = (col & 0x00FF0000) >> 16;
	            int green = (col & 0x0000FF00) >> 8;
	            int blue = (col & 0x000000FF);
	            // weighted luminance of the pixel
	            int gray = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11);
	            // threshold to pure black or white, keeping alpha
	            if (gray <= 95) {
	                // Example: RGB (100,100,100) gives gray 100, above 95, so the pixel turns
	                // white, while (80,80,80) gives 80 and turns black.
	                gray = 0;
	            } else {
	                gray = 255;
	            }
	            int newColor = alpha | (gray << 16) | (gray << 8) | gray;
	            binarymap.setPixel(i, j, newColor);
	        }
	    }
	    return binarymap;
	}
	

	@Override
	public void init() {
		invoke(new CmdPrinterInit());
	}

	@Override
	public void paperThrow(ThrowType throwType, int lineNum) {
		invoke(new CmdPaperThrow(throwType, lineNum));
	}

	@Override
	public void print(Bitmap bm, long timeout, TimeUnit timeunit) {
		// Centres the bitmap within 384 pixels, so a 200-pixel-wide image gets offset (384-200)/2
		// = 92.
		print((384-bm.getWidth())/2,bm,timeout,timeunit);
	}

	@Override
	public void setDensity(int densityType) {
		invoke(new CmdSetDensity(densityType));
	}

	@Override
	public void setFontType(LiteralType literalType, FontSettingScope scope,
			FontType fontType) {
		invoke(new CmdSetFontType(literalType, scope, fontType));
	}

	@Override
	public void setLineSpace(int lineSpace) {
		invoke(new CmdSetLineSpace(lineSpace));
	}

	@Override
	public void setWordStock(WordStockType stockType) {
		invoke(new CmdSetWordStock(stockType));
	}
	
	@Override
	public void print(String printData, long timeout, TimeUnit timeunit) {
		// Text and context printing pass the caller's timeout to invoke, while the setting
		// commands call invoke without one.
		invoke(new CmdPrintData(printData), timeout, timeunit);
	}

	@Override
	public void print(PrintContext context, byte[] fontData,
			long timeout, TimeUnit timeunit) {
		invoke(new CmdPrintData(context, fontData), timeout, timeunit);
	}

	@Override
	public void print(int offset,Bitmap bitmap, long timeout, TimeUnit timeunit) {
		Bitmap m = gray2Binary(bitmap);
		int h = m.getHeight();
		int w = m.getWidth();
		// Rows per frame: width 384 gives 600/48 = 12 rows.
		final int maxSizePerFrame = BUF_LENGTH / getWidthBytesLen(w);
		int row = 0;
		for(;row<=h;){
			// The last frame takes the remaining rows and ends the loop, so height 30 with 12 rows
			// per frame sends 12, 12, then 6 rows.
			if(row+maxSizePerFrame>=h){
				byte[] buf = calcBuffer(m, row, h-row, w,offset);
				invoke(new CmdPrintData(true,buf),timeout, timeunit);
				return;
			}
			else{
				byte[] buf = calcBuffer(m, row, maxSizePerFrame, w,offset);
				invoke(new CmdPrintData(true,buf),timeout, timeunit);
				row += maxSizePerFrame;
			}
		}
	}

	@Override
	public String getExModuleType() {
		return null;
	}

	@Override
	public boolean isStandardModule() {
		return false;
	}

}
