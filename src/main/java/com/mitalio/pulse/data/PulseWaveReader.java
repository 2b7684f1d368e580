/*
 * Reads a window of bytes from a pulse-wave file. The constructor fixes the file, start offset and
 * length. Each read() call opens the file, seeks to start and returns up to that many bytes, or an
 * empty array when nothing can be read.
 */
package com.mitalio.pulse.data;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 从文件中读取脉搏波数据
 */
public class PulseWaveReader {

	private static final Logger logger = LoggerFactory.getLogger("PulseWaveReader");
	
  private int start;
  private int length;
	
	private File file;
	
	public PulseWaveReader(File file, int start, int length) {
		this.file = file;
		setStart(start);
		setLength(length);
	}
	
	public void setStart(int start) {
		this.start = start;
	}
	
	public void setLength(int length) {
    // Lengths outside 1..4048 fall back to 1024, so setLength(5000) and setLength(0) both give
    // 1024.
    if(length > 4048 || length <= 0) {
      this.length = 1024;
    }else {
      this.length = length;
    }
  }
	
	public long getFileLength() {
		return file.length();
	}
	
	public byte[] read() {
		if(!file.exists()) {
			return new byte[]{};
		}
		RandomAccessFile reader = null;
		try {
			reader = new RandomAccessFile(file, "r");
			
			// A length past the file's end is shortened for this read only; the length field stays,
			// so a later read of a grown file uses it again.
			int size = length;
			if(size > reader.length()) {
				size = (int) (reader.length()-start);
			}
			
			// An empty array comes back when start is negative or at or past the end, as it does
			// for a missing file or an IOException.
			if(start >= 0 && start < reader.length()) {
				reader.seek(start);
				byte[] bytes = new byte[size];
				reader.read(bytes, 0, size);
				reader.close();
				return bytes;
			}
			return new byte[]{};
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}finally {
			if(reader != null) {
				try {
					reader.close();
				} catch (IOException e2) {}
			}
		}
		return new byte[]{};
	}

	public File getFile() {
		return file;
	}

}
