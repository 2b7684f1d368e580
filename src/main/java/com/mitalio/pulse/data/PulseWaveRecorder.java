/*
 * Appends pulse-wave bytes to a file through a 1024-byte buffered stream that the constructor
 * opens. record() is called once per byte. stop() flushes and closes the stream, then
 * completeRound() deletes the file if it holds four bytes or fewer.
 */
package com.mitalio.pulse.data;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 持久化脉搏波数据
 */
public class PulseWaveRecorder {

	private static final Logger logger = LoggerFactory.getLogger("PulseWaveRecorder");
	
	private BufferedOutputStream writer;
	
	private File file;
	
	private int bufferSize = 1024;
	
	private boolean canRecord = true;
	
	public PulseWaveRecorder(File file) {
		this.file = file;
		init();
	}
	
	/**
	 * Creates any missing parent directories and the file, then opens it in append mode so
	 * existing data is kept; any failure surfaces as IllegalArgumentException, including from the
	 * constructor.
	 */
	public void init() {
		logger.debug("准备记录在文件: "+file.getAbsolutePath());
		try {
			if(!file.exists()) {
				file.getAbsoluteFile().getParentFile().mkdirs();
				file.createNewFile();
			}
			writer = new BufferedOutputStream(new FileOutputStream(file, true), bufferSize);
		}catch(FileNotFoundException e) {
			throw new IllegalArgumentException("文件不存在: "+file.getAbsolutePath());
		}catch(IOException io) {
			throw new IllegalArgumentException("文件无法创建: "+file.getAbsolutePath());
		}
	}
	
	/**
	 * <p>清除记录文件
	 */
	public void removeFile() {
	  if(file.exists()) {
	    file.delete();
	  }
	}
	
	/**
	 * <p>关闭记录器（停止记录）
	 */
	public void stop() {
	  if(writer != null) {
      try {
        writer.flush();
        writer.close();
      } catch (IOException e) {}
    }
	  completeRound();
	}
	
	/**
	 * <p>完成轮次测试
	 */
	public void completeRound() {
	  if(isRecordFileEmpty()) {
	    logger.debug("录制文件没有达到最小文件要求，准备删除");
	    file.delete();
	  }
	}
	
	/**
	 * <p>记录一个字节
	 */
	public void record(byte data) {
	  if(!canRecord)return;
	  try {
      writer.write(data);
    } catch (IOException e) {
      // A failed write turns recording off. If the stream was closed it is reopened in append mode
      // and recording resumes, but the byte that failed is not written again.
      canRecord = false;
      String exMsg = e.getMessage();
      if(exMsg != null) {
        if(exMsg.contains("Stream Closed")) {
          try {
            writer = new BufferedOutputStream(new FileOutputStream(file, true), bufferSize);
            canRecord = true;
          } catch (FileNotFoundException e1) {
            logger.info("在流关闭后，无法再次初始化，记录器，直接关闭记录入口");
            canRecord = false;
            return;
          }
        }
      }
      logger.error(e.getMessage(), e);
    }
	}
	
	/**<p>判断记录文件是否为空*/
	public boolean isRecordFileEmpty() {
	  // Measures bytes on disk, so bytes still held in the writer's buffer are not counted until a
	  // flush or close.
	  return file.length() <= 4;
  }
	
	public File getFile() {
		return file;
	}

}
