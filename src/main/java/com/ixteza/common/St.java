/*
 * Static helpers for text, dates, layout and network state. They convert between full-width and
 * half-width characters, filter brackets, run regex searches and wrap text to a pixel width.
 * getNormalDate labels a time relative to today, and setListViewHeight sizes a ListView to show
 * every row. getNetWorkType, getNetWorkTypeName and isFastMobileNetwork classify the connection,
 * and execShellStr averages time values from a command's output.
 */
package com.ixteza.common;

import android.content.Context;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class St {
    /**
     * 全角括号和感叹号换成半角，并去掉『』
     * @param str
     * @return
     */
    public static String StringFilter(String str) throws PatternSyntaxException {
    	// Replaces the full-width brackets and exclamation mark, then removes the corner brackets
    	// and trims; a null str throws NullPointerException.
    	String s = str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!");
    	String regex = "[『』]";
    	Pattern p = Pattern.compile(regex);
    	Matcher mat = p.matcher(s);
    	return mat.replaceAll("").trim();
    }

    public static int toInteger(String _integer){
		try{
			// Any failure, such as null, an empty string or "12a", returns 0.
			return Integer.parseInt(_integer);
		}
		catch(Exception e){
			return 0;
		}
	}
    
    public static String GetFirstMatch(String source,String regex){
    	Pattern p = Pattern.compile(regex); 
    	Matcher mat=p.matcher(source);
    	// Only group 1 of the first match is returned: "id=42" with "id=(\d+)" gives "42", while
    	// no match or a regex without a group gives an empty string.
    	if(mat.find()&&mat.groupCount()!=0){
    		return mat.group(1);
    	}
    	return "";
    }
    /**
     * 判断是否符合要求
     * @param source
     * @param regex
     * @return
     */
    public static boolean IsMatch(String source,String regex){
    	Pattern p = Pattern.compile(regex); 
    	Matcher mat=p.matcher(source);
    	// find accepts a match anywhere in source; the whole string need not match.
    	return mat.find();
    }
    /**
     * 按行宽重新换行
     * @param listLineWidth
     * @param words
     * @param sp
     * @param con
     * @return String
     */
    public static Paint paint1 = new Paint();
    /**
     * Breaks lines so that each fits listLineWidth pixels, measuring one character at a time with
     * the shared paint1, whose text size every call overwrites; a width of 0 returns the text
     * unchanged.
     */
    public static String getReLineString(float listLineWidth,String words,float sp,Context con){
    	if(listLineWidth==0f){
    		return words;
    	}
        DisplayMetrics dm = con.getApplicationContext().getResources().getDisplayMetrics();
        // Converts sp with density and truncates: 14 sp at density 2.0 gives 28.5 and then 28.
        paint1.setTextSize((int)(dm.density*sp + 0.5f));
        
        float wordsWidth = 0.0f;
        char[] wordsToList = words.toCharArray();
        StringBuilder sb = new StringBuilder();
        
        for(int i = 0; i < wordsToList.length; i++)
        {
            float width = paint1.measureText(wordsToList, i, 1);
            
            // A newline already in the text starts a new line, so the running width resets.
            if(wordsToList[i] == '\n'){
                wordsWidth = 0.0f;
            }else{
                // The break goes before the character that does not fit: with 100 px and 30 px
                // characters, 90 px are used after three, and since 10 < 30 the fourth starts a
                // new line.
                if( (listLineWidth - wordsWidth) < width ){
                	wordsWidth = 0.0f;
                	sb.append("\n");
                }
                //非ASCII字符(常用中文标点除外)额外加1宽度
                if(wordsToList[i]>127&&wordsToList[i]!=12289&&wordsToList[i]!=65292&&wordsToList[i]!=12290&&wordsToList[i]!=65306&&wordsToList[i]!=65281){
                	wordsWidth = width+1+wordsWidth;
                }
                else{
                	wordsWidth = width+wordsWidth;
                }
            }
            sb.append(wordsToList[i]);
        }

        return sb.toString();
    }

	/**
	 * Adds 65248 to every character below 127, so 'A' (65) becomes 65313; a space becomes the
	 * ideographic space, and other characters stay as they are.
	 */
	public static String ToSBC(String input) { 
		 char c[] = input.toCharArray(); 
		 for (int i = 0; i < c.length; i++){
			 if (c[i] == ' '){ 
				 c[i] = '\u3000'; 
			 } else if(c[i]<'\177'){
				 c[i] = (char) (c[i] + 65248); 
			 }

		 }
		 return new String(c); 
	}
	/**
	 * 判断字符串是否为null或空
	 * 
	 * @param str
	 * @return
	 */
	public static boolean IsNullOrEmpty(String _string) { 
		// Whitespace such as " " is not treated as empty.
		if(_string==null||_string.length()==0){
			return true;
		}
		return false;
	}
    /*
     * 全角转半角字符 
     */
    public static String ToDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        return new String(c);
    }
    
    //获取特定的日期
    public static String getNormalDate(String Str) { 
       SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
       Date tmp=new Date();
       try{
    	   // A string that cannot be parsed falls back to the current time.
    	   tmp=sdf.parse(Str);
       }catch(Exception e){
    	   
       }
       Calendar c1 = Calendar.getInstance();
       Calendar c2=Calendar.getInstance();
       c2.setTime(tmp);
       // The fallback text has no zero padding, so month 3 and day 5 appear as "3-5".
       String dateBase = (c2.get(Calendar.YEAR)) + "-" + (c2.get(Calendar.MONTH) + 1) + "-" + (c2.get(Calendar.DAY_OF_MONTH));
        // Both dates are taken at midnight, so the days between them count across years.
        long today = new GregorianCalendar(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
        long day = new GregorianCalendar(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
        // Rounding absorbs days of 23 or 25 hours; the values 0, 1 and 2 become today, tomorrow
        // and the day after, while past or later days keep the date text.
        int days = (int) Math.round((day - today) / 86400000d);
       switch (days) {
       case 0:
    	   dateBase="今天";
        break;
      case 1:
       	dateBase="明天";
       break;				
      case 2:
       	dateBase="后天";
       break;
       }
       return dateBase+" "+new SimpleDateFormat("HH:mm").format(c2.getTime());
   }
    /**
	 * 动态计算ListView 的高。
	 */
	public static void setListViewHeight(ListAdapter listAdapter,ListView listView) { 
	    int totalHeight = 0;
	    // The adapter builds each row, and measure(0, 0) uses unspecified specs, so each row gets
	    // its natural height.
	    for (int i = 0; i < listAdapter.getCount(); i++) { 
	        // listAdapter.getCount()返回数据项的数目
	        View listItem = listAdapter.getView(i, null, listView);
	        // 计算子项View 的宽高
	        listItem.measure(0, 0);
	        // 统计所有子项的总高度
	        totalHeight += listItem.getMeasuredHeight();
	    }
	
	    ViewGroup.LayoutParams params = listView.getLayoutParams();
	    // There are count - 1 dividers between rows: three 50 px rows with 2 px dividers give 154.
	    // The list must already have MarginLayoutParams, or the cast below throws.
	    params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
	    // listView.getDividerHeight()获取子项间分隔符占用的高度
	    // params.height最后得到整个ListView 完整显示需要的高度
	    ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
	    // 动态设置listView 的高度。  
	    listView.setLayoutParams(params);
    }
    /**
     * 获取当前网络类型
     * 
     * @param con 当前上下文
     * @return int<br/>
     *  0:无网络
     *  1:wap网络
     *  2:2G网络
     *  3:3G网络
     *  100:WIFI网络
     *  -1:其他
     */
    public static  int getNetWorkType(Context con){
    	int mNetWorkType=-1;
    	ConnectivityManager manager =(ConnectivityManager)con.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo networkInfo = manager.getActiveNetworkInfo();
    	// A missing or unconnected network gives 0; connected types other than WIFI and MOBILE
    	// keep -1.
    	if(networkInfo!=null&&networkInfo.isConnected()){
    		String type=networkInfo.getTypeName();
    		if(type.equalsIgnoreCase("WIFI")){
    			mNetWorkType=100;//WIFI
    		}
    		else if(type.equalsIgnoreCase("MOBILE")){
    			String proxyHost = Proxy.getDefaultHost(); 
    	  		// On mobile, a default proxy host gives 1; otherwise isFastMobileNetwork chooses 3
    	  		// or 2.
    	  		mNetWorkType=TextUtils.isEmpty(proxyHost)?(isFastMobileNetwork(con)?3:2):1; 
    		}
    	}
    	else{
    		mNetWorkType=0;//无网络
    	}
    	
    	return mNetWorkType;
    }
    /**
     * 获取当前网络名称
     * 
     * @param NetWorkType 当前网络类型
     * @return String<br/>
     *  0:无网络
     *  1:wap
     *  2:2G
     *  3:3G
     *  100:WIFI
     *  -1:4G
     */
    public static String getNetWorkTypeName(int NetWorkType){
    	String name="";
    	// The -1 that getNetWorkType returns for other connected types is labelled 4G; an unknown
    	// code gives an empty string.
    	switch(NetWorkType){
    		case 0:
    			name="无网络";
    			break;
    		case 1:
    			name="wap";
    			break;
    		case 2:
    			name="2G";
    			break;
    		case 3:
    			name="3G";
    			break;
    		case 100:
    			name="WIFI";
    			break;
    		case -1:
    			name="4G";
    			break;
    		
    	}
    	return name;
    }
    /**
     * 判断是否是3G及其以上网络状态
     * 
     * @param context 当前上下文
     * @return boolean
     */
    public static boolean isFastMobileNetwork(Context context) {     
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // EVDO, the HSPA family, UMTS, EHRPD and LTE count as fast; 1xRTT, CDMA, EDGE, GPRS, iDEN,
        // unknown and any unlisted type do not.
        switch (telephonyManager.getNetworkType()) {     
        case TelephonyManager.NETWORK_TYPE_1xRTT:     
                return false;
        case TelephonyManager.NETWORK_TYPE_CDMA:     
                return false;
        case TelephonyManager.NETWORK_TYPE_EDGE:     
                return false;
        case TelephonyManager.NETWORK_TYPE_EVDO_0:     
                return true;
        case TelephonyManager.NETWORK_TYPE_EVDO_A:     
                return true;
        case TelephonyManager.NETWORK_TYPE_GPRS:     
                return false;
        case TelephonyManager.NETWORK_TYPE_HSDPA:     
                return true;
        case TelephonyManager.NETWORK_TYPE_HSPA:     
                return true;
        case TelephonyManager.NETWORK_TYPE_HSUPA:     
                return true;
        case TelephonyManager.NETWORK_TYPE_UMTS:     
                return true;
        case TelephonyManager.NETWORK_TYPE_EHRPD:
                return true;
        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return true;
        case TelephonyManager.NETWORK_TYPE_HSPAP:
                return true;
        case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
        case TelephonyManager.NETWORK_TYPE_LTE:
                return true;
        case TelephonyManager.NETWORK_TYPE_UNKNOWN:     
        default:     
                return false;     
        } 
    }
    
    /**
     * Runs CMD through sh -c and averages the time= values of up to four lines containing "from";
     * it returns null when no such line appears or anything fails.
     */
    public static String execShellStr(String CMD){
    	String[] cmdStrings ={"sh", "-c",CMD};
    	String retString = null;
    	try{
    		Process process = Runtime.getRuntime().exec(cmdStrings);
    		BufferedReader stdout = new BufferedReader(new InputStreamReader(
    				process.getInputStream()), 7777);
    		BufferedReader stderr = new BufferedReader(new InputStreamReader(
    				process.getErrorStream()), 7777);
    		String line ="";
    		int i=0;
    		float delayAll=0f;
    		// Stderr is read only once stdout returns null.
    		while ((line = stdout.readLine()) != null ||(line=stderr.readLine()) != null) {
    			if (line.contains("from")) {
    				i++;
					int j = line.indexOf("time=");
					int k = line.indexOf("ms");
					// The value runs from after "time=" up to, but not including, the character
					// just before "ms", so "time=12.3 ms" gives 12.3.
					float delay=Float.valueOf(line.substring(j + 5, k - 1));
					delayAll +=delay;
					if(i==4){
						break;
					}

				}
			}
    		if(i>0){
    			DecimalFormat df = new DecimalFormat("0");  
    			// Pattern "0" rounds half to even: 10, 11, 12 and 13 average 11.5 and give "12".
    			retString =df.format(delayAll/i);
			}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return retString;
    }
}
