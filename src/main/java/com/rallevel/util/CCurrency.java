package com.rallevel.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * <b>类说明:</b>
 * <ul>人民币大小写转换类
 * </ul>
 */
public class CCurrency {

	/**
	 * 方法说明：将double格式化为带千分位、两位小数的字符串
	 * @param d
	 * @return String
	 */
	public static String formatC(double d) {

		NumberFormat nf = NumberFormat.getCurrencyInstance();
		DecimalFormat decimalFormat = (DecimalFormat) nf;
		decimalFormat.setMinimumFractionDigits(2);
		decimalFormat.setMaximumFractionDigits(2);
		decimalFormat.setDecimalSeparatorAlwaysShown(true);
		String pattern = "###,##0.00";
		// The pattern replaces the currency format, so no currency symbol is printed.
		decimalFormat.applyPattern(pattern);
		return decimalFormat.format(d);
	}

	/**
	 * 方法说明：将String格式化为带千分位、两位小数的字符串
	 * @param d
	 * @return String
	 */
	public static String formatC(String d) {
		double tmp = 0d;
		tmp = Double.parseDouble(d);
		return formatC(tmp);

	}

	/**
	 * 将数字形式数字转换为大写，精确到角分.
	 */
	public static String formatCC(double d) {
		String returnChinese = "";
		double lowerPart = 0d;
		String upperChinese = "";

		//超过最大值时不转换
		if (d > 999999999999.99d) {
			return "数字太大，无法转换！";
		}

		//取万以上，万位以上和万位以下分别递归转换
		if (d / 10000d >= 1d) {
			// The part below 10000 is converted on its own, so every such group starts with 零 when
			// it has no thousands digit.
			lowerPart  = d % 10000d;
			d  = (d - lowerPart) / 10000d;
			upperChinese = formatCC(d);
			// A 零 at the end of the part above is not read before 万.
			if (upperChinese.endsWith("零")) {
				upperChinese = upperChinese.substring(0, upperChinese.length() - 1);
			}
			if ((upperChinese != null) && (upperChinese.length() != 0)) {
				returnChinese += upperChinese + "万";
			}
			// A zero 万 group leaves two 万 in a row: the first stands for 亿, the second is dropped.
			returnChinese = returnChinese.replace("万万", "亿");
			returnChinese += formatCC(lowerPart);

			return returnChinese;
		}

		int inter = 0;
		//取千元
		if ((inter = (int) d / 1000) >= 1) {
			returnChinese += digitChinese(inter) + "仟";
		} else if (returnChinese.length() == 0) {
			returnChinese += "零";
		}
		d -= inter * 1000;

		//取百元
		if ((inter = (int) d / 100) >= 1) {
			returnChinese += digitChinese(inter) + "佰";
		} else if ((returnChinese.length() == 0)
			|| (!(returnChinese
				.substring(returnChinese.length() - 1, returnChinese.length()))
				.equals("零"))) {
			returnChinese += "零";
		}
		d -= inter * 100;

		//取拾元
		if ((inter = (int) d / 10) >= 1) {
			returnChinese += digitChinese(inter) + "拾";
		} else if ((returnChinese.length() == 0)
			|| (!(returnChinese
				.substring(returnChinese.length() - 1, returnChinese.length()))
				.equals("零"))) {
			returnChinese += "零";
		}
		d -= inter * 10;

		//个位
		if ((inter = (int) d) >= 1) {
			returnChinese += digitChinese(inter);
		}

		//取小数部分
		d = d - inter;

		//打印圆
		if (d > 0) {
			int j = 0;
			j = returnChinese.lastIndexOf("零");
			int k = returnChinese.length();
			//零如果在最后,则清除
			if (j == k - 1) {
				// A trailing 零 before 圆 is dropped; 10 gives 壹拾圆, not 壹拾零圆.
				returnChinese = returnChinese.substring(0,returnChinese.length() - 1);
			}

			returnChinese += "圆";
		}

		//取小数点后两位
		if (d > 0.009d) {
			d = (d * 100d);
			//打印角
			if ((inter = (int) d / 10) >= 1) {
				returnChinese += digitChinese(inter) + "角";
			}

			//打印分，余数超过0.5则进一
			d -= inter * 10;
			inter = (int) d;
			// A remainder over half a cent rounds the 分 digit up.
			if ((d - inter) > 0.5) {
				inter++;
			}

			if (inter >= 1) {
				returnChinese += digitChinese(inter) + "分";
			}
		}

		return returnChinese;
	}

	/**
	 * 数字变大写中文
	 * @param inter
	 * @return
	 */
	private static String digitChinese(int inter) {
		if(inter == 1) return "壹";
		else if (inter == 2) return "贰";
		else if (inter == 3) return "叁";
		else if (inter == 4) return "肆";
		else if (inter == 5) return "伍";
		else if (inter == 6) return "陆";
		else if (inter == 7) return "柒";
		else if (inter == 8) return "捌";
		else if (inter == 9) return "玖";
		else if (inter == 0) return "零";
		else return "";
	}

	/**
	 * 将数字形式数字转换为大写，精确到角分，并在末尾加"整".
	 */
	public static String formatCC(String  s) {
		double d = 0d;
		d = Double.parseDouble(s);
		// The added 0.0001 lifts binary values such as 0.29 (stored just below it) back over the
		// cent, and leaves a positive fraction so whole amounts still get 圆: "10010.0" gives
		// 壹万零壹拾圆整. The amount is rounded to the cent first, so 1.296 carries to 壹圆叁角.
		d = Math.round((d + 0.0001) * 100d) / 100d;
		String returnChinese = formatCC(d + 0.0001);
		//出现两个万时，第一个万改为亿
		if (returnChinese.lastIndexOf("万") != returnChinese.indexOf("万")) {
			// Values of 1e8 or more pass through the 万 split twice, so the first 万 stands for 亿
			// (when the 万 group is zero, the split has written 亿 already).
			returnChinese = returnChinese.substring(0, returnChinese.indexOf("万")) + "亿"
				+ returnChinese.substring(returnChinese.indexOf("万") + 1, returnChinese.length());
		}
		//去掉开头的零
		if (returnChinese.indexOf("零") == 0) {
			// A value below 1000 leaves the 零 from the thousands step at the front.
			returnChinese = returnChinese.substring(1, returnChinese.length());
		}
		//不足一圆时，圆前写零
		if (returnChinese.startsWith("圆")) {
			returnChinese = "零" + returnChinese;
		}
		returnChinese += "整";
		return returnChinese;
	}

	public static void main(String[] args) {
		String s = "0";
		s = "10010.0";
		System.out.print(CCurrency.formatCC(s));
	}

}
