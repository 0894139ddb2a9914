package com.sylarix.androidframe.common.text;

import java.util.regex.Pattern;

public class PatternUtil {

    public static boolean isMobileNO(String mobile) {
        if (StringUtils.isEmpty(mobile)) {
            return false;
        }
        // A 1 followed by exactly ten digits, eleven characters in all.
        boolean result = mobile.matches("[1]\\d{10}$");
        return result;
    }
    /**
     * 检测国际电话格式
     */
    public static boolean isInternationPhone(String phone){
        boolean result=(phone.length()>=6&&phone.length()<=20);
        return  result;
    }

    public static boolean checkPhoneNUM(String str){

        if (StringUtils.isEmpty(str)){
            return false;
        }
        // Spaces are removed first, so "138 0000 0000" parses as 13800000000 and passes.
        str = str.replace(" ", "");
        long m=0;
        try{
            m = Long.valueOf(str);
        }catch(NumberFormatException e){
            return false;
        }
        // Inclusive bounds: eleven-digit numbers starting with 12 through 19, plus exactly
        // 20000000000.
        if(m>=12000000000L&&m<=20000000000L){
            return true;
        }
        return false;
    }

    /**
     * 是否只含有中英文和数字
     */
    private static Pattern pattern = Pattern.compile("^[A-Za-z0-9\u4e00-\u9fa5]+$");
    public static boolean filterChineseNumberLetter(String str) {
        return pattern.matcher(str).matches();
    }
    private static Pattern letterChineseP = Pattern.compile("[a-zA-Z\u4e00-\u9fa5]+");

    /**
     * 是否由数字，字母，汉字
     */
    public static boolean isLetterDigitAndChinese(CharSequence str) {
        // matches() tests the whole input, which may mix letters, Chinese characters and digits;
        // an empty input is rejected.
        return pattern.matcher(str).matches();

    }

    /**
     * 是否由字母，汉字组成
     */
    public static boolean isLetterAndChinese(CharSequence str) {
        return letterChineseP.matcher(str).matches();

    }

    /**
     * 获取含有汉字的字符串的长度
     */
    public static int getIncludeChineseLength(String str) {
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.substring(i, i + 1).matches("[\u4e00-\u9fa5]")) {
                length += 2;
            } else {
                length++;
            }
        }
        return length;
    }
    /**
     * The first branch needs a letter somewhere before a digit; the second needs a digit that
     * appears somewhere before a letter.
     */
    private static Pattern pwdP = Pattern.compile(".*[a-zA-Z].*[0-9].*|.*[0-9].*[a-zA-Z].*");

    public static boolean isPassword(String pwd) {
        return pwdP.matcher(pwd).matches();
    }
}
