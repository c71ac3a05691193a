/*
 * Reads and writes key=value entries in INI-style text files grouped under [section] headers,
 * where text after ';' is a comment. Both methods scan the file line by line and keep a flag that
 * is 1 only while the most recent header matches the requested section, so keys are looked up only
 * inside that section. readCfgValue stops at the first match. writeCfgValue rebuilds the whole
 * file in memory with \r\n line ends and overwrites it, either editing the matching line or
 * inserting a new one.
 */
package tv.danmaku.ijk.media.player;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConfigurationFile {
    /**
     * 获取配置文件指定节点名的属性值
     *
     * @param filePath     配置文件的路径
     * @param section      要读取的属性名所在节点名称
     * @param key          要读取的属性名
     * @param defaultvalue 属性不存在时返回的默认值
     * @return 当存在对应属性名的值时返回对应属性名的值，否则返回 defaultvalue
     * @throws IOException 异常
     */
    public static String readCfgValue(String filePath, String section, String key, String defaultvalue) throws IOException {
    	// Stays defaultvalue unless a matching key is found, so a missing file section, a missing
    	// key or an empty file all return defaultvalue.
    	String retvalue 	= defaultvalue;
    	String line			= null;
        
        int tag 			= 0;
        
        BufferedReader in 	= new BufferedReader(new FileReader(filePath));
        try {        	
           while( (line = in.readLine()) != null)
           {	        		
        		line		= line.trim();
        		// Anything after the first ';' is dropped before matching, so 'port=80 ; web' is
        		// read as 'port=80 '.
        		String[] arrline = line.split("[;]");
                line		= arrline[0];

                // Only headers made of word characters between brackets count; a line like
                // '[my-sec]' is not a header and leaves the current section unchanged.
                Matcher m	= Pattern.compile("\\[\\w+]").matcher(line);
        		if(m.matches() == true)
        		{
        			// The section name must match exactly and case-sensitively, while keys below
        			// it are compared ignoring case.
        			Matcher n	= Pattern.compile("\\["+ section +"\\]").matcher(line);
        			tag	= (n.matches() == true)?1:0;
        		}
        		
        		if(tag == 1)
        		{
        			line	= line.trim();
        			arrline = line.split("=");
        			
        			if(arrline.length == 1)
        			{
        				// A bare key, or 'key=' whose empty value is dropped by split, yields an
        				// empty string instead of the default.
        				if(arrline[0].trim().equalsIgnoreCase(key))
						{
							retvalue	= "";
							break;
						}
        			}
        			else if(arrline.length == 2)
        			{
        				if(arrline[0].trim().equalsIgnoreCase(key))
						{
							retvalue	= arrline[1].trim();
							break;
						}
        			}
        			else if(arrline.length > 2)
        			{
        				if(arrline[0].trim().equalsIgnoreCase(key))
						{
        					// With several '=' signs the value is everything after the first one:
        					// 'url = a=b' is split into three parts, and the substring gives
        					// 'a=b'.
        					retvalue	= line.substring(line.indexOf("=") + 1).trim();
        					break;
						}
        			}
        		}
            }
        }
        finally {
        	// The reader is closed even when a read throws, and the IOException still reaches the
        	// caller.
        	in.close();
        }
        
        return retvalue;
    }

    /**
     * 将属性信息写入配置文件中
     *
     * @param filePath 配置文件路径
     * @param section  属性写入的节点名
     * @param key      写入的属性名
     * @param value    写入的属性值
     * @return true 更新已有属性， false 追加新的属性
     * @throws IOException 异常
     */
    public static boolean writeCfgValue(String filePath, String section, String key, String value) throws IOException {
        String line = null;
        // oldline keeps the whole trimmed line, comment included, and is what gets copied to the
        // output for lines that are not changed.
        String oldline = null;
        String newLine = "";

        int tag = 0;
        // seen records whether the section header occurred anywhere; added records whether
        // key=value was already placed before a following header.
        boolean seen = false;
        boolean added = false;

        BufferedReader in = new BufferedReader(new FileReader(filePath));
        try {
            while ((line = in.readLine()) != null) {
                oldline = line.trim();
                line = line.trim();
                String[] arrline = line.split(";");
                line = arrline[0];

                Matcher m = Pattern.compile("\\[\\w+]").matcher(line);
                if (m.matches() == true) {
                    Matcher n = Pattern.compile("\\[" + section + "\\]").matcher(line);
                    // Leaving the target section for another header without having found the key
                    // inserts key=value just before that header. Example: writing y=2 into [a] of
                    // '[a]', 'x=1', '[b]' gives '[a]\r\nx=1\r\ny=2\r\n[b]\r\n', and false is
                    // returned.
                    if (tag == 1 && n.matches() == false && added == false) {
                        newLine = newLine + key + "=" + value + "\r\n";
                        added = true;
                    }
                    tag = (n.matches() == true) ? 1 : 0;
                    seen = seen || tag == 1;
                }

                if (tag == 1) {
                    line = line.trim();
                    arrline = line.split("=");
                    String _key = arrline[0].trim();
                    // The first matching key in the section is rewritten as key=value, keeping the
                    // key's spelling from the file but dropping its spacing and ';' comment. Every
                    // later line is copied unchanged before the file is overwritten and true is
                    // returned.
                    if (_key.equalsIgnoreCase(key)) {
                        line = _key + "=" + value;
                        newLine = newLine + line;
                        while ((line = in.readLine()) != null) {
                            newLine = newLine + "\r\n" + line;
                        }
                        in.close();
                        System.out.println(newLine);
                        BufferedWriter out = new BufferedWriter(new java.io.FileWriter(filePath, false));
                        out.write(newLine);
                        out.flush();    //把缓存区内容压入文件
                        out.close();    //最后记得关闭文件
                        return true;
                    }
                }
                newLine = newLine + (oldline + "\r\n");
            }
            // When the key is not found, "key=value" is added at the end of its section, and the
            // section header is appended first if the section does not exist.
            if (added == false) {
                if (seen == false) {
                    newLine = newLine + "[" + section + "]\r\n";
                }
                line = key + "=" + value;
                newLine = newLine + line + "\r\n";
            }
            System.out.println(newLine);
            // FileWriter with append false truncates and replaces the file with the rebuilt
            // content.
            BufferedWriter out = new BufferedWriter(new java.io.FileWriter(filePath, false));
            out.write(newLine);
            out.flush();    //把缓存区内容压入文件
            out.close();    //最后记得关闭文件
        } catch (IOException e) {
            throw e;
        } finally {
            in.close();
        }
        return false;
    }
}
