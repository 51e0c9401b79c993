/*
 * Downloads a URL one byte at a time into an array and updates a SpeedInfoModel with the total
 * size, the bytes read and the speed.
 */
package com.ixteza.common;

import com.ixteza.model.SpeedInfoModel;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDown {

	public static byte[] getFileFromUrl(String url,SpeedInfoModel speedInfoModel)
	{
		byte fileBytes[]=null;
		int bytecount=0;
	    InputStream stream = null; 
	    try 
	    {
	      	URL urlx=new URL(url);
			URLConnection con = urlx.openConnection();
			con.setConnectTimeout(20000);
			con.setReadTimeout(20000);
			int fileLength = con.getContentLength();
			stream = con.getInputStream();
			
			speedInfoModel.totalBytes=fileLength;
			int b=-1;
			// The array is sized from Content-Length; an unknown length of -1 makes the allocation
			// throw, and null is returned.
			fileBytes=new byte[fileLength];
			long start = System.currentTimeMillis();
			while((b=stream.read())!= -1)
			{ 
				speedInfoModel.hadFinishedBytes++;
				float time=(System.currentTimeMillis() - start)/1000F;
				if(time==0)
				{
					speedInfoModel.speed=-1;
				}
				else
				{
					// The speed is KB per second times ten: 51200 bytes after 2.0 s gives 50 / 2.0
					// * 10 = 250; while time is still 0, -1 is stored.
					speedInfoModel.speed=(int)((speedInfoModel.hadFinishedBytes/1024/(time))*10);
				}
				// Bytes beyond the announced length are counted but not stored.
				if(bytecount<fileLength)
				{
					fileBytes[bytecount++]=(byte)b;
				}
			}
	    }
	    catch (Exception e) 
	    {
	    }
	    finally
	    {
	    	if(stream != null)
	    	{
	    		try {
					stream.close();
				} catch (Exception e) {
				}
	
	    	}
	    }
		return fileBytes;
	}
}
