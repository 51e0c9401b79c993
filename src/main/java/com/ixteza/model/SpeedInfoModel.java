package com.ixteza.model;

/**
 * 下载测速信息, filled by FileDown while it reads.
 */
public class SpeedInfoModel {
	/** 文件总字节数 */
	public int totalBytes;
	/** 已下载字节数 */
	public int hadFinishedBytes;
	/** 速度, tenths of KB/s */
	public int speed;
}
