/*
 * Holds integer identifiers for string resources in an Android package, which code passes to
 * resource lookups such as getString or setText in place of the text itself. Every value follows
 * the 0xPPTTEEEE layout of Android resource IDs: 0x7f in the top byte for the application package,
 * 0x11 as the type byte shared by every field here, and a 16-bit entry index in the low half. The
 * class keeps no state and has no methods, so callers only read its fields. Each field is a static
 * final int with a constant initializer, so javac copies the number into every class that reads
 * it, and a caller keeps an old value until it is recompiled.
 */
package com.velrezo;

/**
 * Declared final so no subclass can be made; since every member is static, readers write
 * R$string.fieldName and do not need an instance.
 */
public final class R$string {
    /**
     * Opens the run whose entry indexes climb by one per field from 0x0018 up to 0x020a. Worked
     * split: 0x7f110018 is package 0x7f, type 0x11, entry 0x0018 = 24, and in decimal it is
     * 127·2^24 + 17·2^16 + 24 = 2130706432 + 1114112 + 24 = 2131820568, the form it takes when an
     * int is printed in a log. The suffix 0000 does not equal entry 24, so match a field to a
     * resource by its value, never by its name.
     */
    public static final int stringId0000 = 0x7f110018;
    /**
     * This five-digit name is a separate field from stringId0001. By value the order is
     * stringId0000 at 0x18, then stringId00001, stringId00002 and stringId00003 at 0x19 to 0x1b,
     * and only then stringId0001 at 0x1c. Merging or renaming any of these changes which resource
     * a caller fetches.
     */
    public static final int stringId00001 = 0x7f110019;
    public static final int stringId00002 = 0x7f11001a;
    public static final int stringId00003 = 0x7f11001b;
    public static final int stringId0001 = 0x7f11001c;
    public static final int stringId0002 = 0x7f11001d;
    public static final int stringId0003 = 0x7f11001e;
    public static final int stringId0004 = 0x7f11001f;
    public static final int stringId0005 = 0x7f110020;
    public static final int stringId0006 = 0x7f110021;
    public static final int stringId0007 = 0x7f110022;
    public static final int stringId0008 = 0x7f110023;
    public static final int stringId0009 = 0x7f110024;
    public static final int stringId0010 = 0x7f110025;
    public static final int stringId0011 = 0x7f110026;
    public static final int stringId0012 = 0x7f110027;
    public static final int stringId0013 = 0x7f110028;
    public static final int stringId0014 = 0x7f110029;
    public static final int stringId0015 = 0x7f11002a;
    public static final int stringId0016 = 0x7f11002b;
    public static final int stringId0017 = 0x7f11002c;
    public static final int stringId0018 = 0x7f11002d;
    public static final int stringId0019 = 0x7f11002e;
    public static final int stringId0020 = 0x7f11002f;
    public static final int stringId0021 = 0x7f110030;
    public static final int stringId0022 = 0x7f110031;
    public static final int stringId0023 = 0x7f110032;
    public static final int stringId0024 = 0x7f110033;
    public static final int stringId0025 = 0x7f110034;
    public static final int stringId0026 = 0x7f110035;
    /**
     * The suffix jumps from 0026 to 0028, but the value does not: stringId0026 holds 0x7f110035
     * and this field holds 0x7f110036, exactly one more. So an ID cannot be computed from a name's
     * number. 26 + 1 gives 27, which names no field, while 0x0035 + 1 gives 0x0036, which is this
     * one.
     */
    public static final int stringId0028 = 0x7f110036;
    public static final int stringId0029 = 0x7f110037;
    public static final int stringId0030 = 0x7f110038;
    public static final int stringId0031 = 0x7f110039;
    public static final int stringId0032 = 0x7f11003a;
    public static final int stringId0033 = 0x7f11003b;
    public static final int stringId0034 = 0x7f11003c;
    public static final int stringId0035 = 0x7f11003d;
    public static final int stringId0036 = 0x7f11003e;
    public static final int stringId0037 = 0x7f11003f;
    public static final int stringId0038 = 0x7f110040;
    public static final int stringId0039 = 0x7f110041;
    public static final int stringId0040 = 0x7f110042;
    public static final int stringId0041 = 0x7f110043;
    public static final int stringId0042 = 0x7f110044;
    public static final int stringId0043 = 0x7f110045;
    public static final int stringId0044 = 0x7f110046;
    public static final int stringId0045 = 0x7f110047;
    public static final int stringId0046 = 0x7f110048;
    public static final int stringId0047 = 0x7f110049;
    public static final int stringId0048 = 0x7f11004a;
    public static final int stringId0049 = 0x7f11004b;
    public static final int stringId0050 = 0x7f11004c;
    public static final int stringId0051 = 0x7f11004d;
    public static final int stringId0052 = 0x7f11004e;
    public static final int stringId0053 = 0x7f11004f;
    public static final int stringId0054 = 0x7f110050;
    public static final int stringId0055 = 0x7f110051;
    public static final int stringId0056 = 0x7f110052;
    public static final int stringId0057 = 0x7f110053;
    public static final int stringId0058 = 0x7f110054;
    public static final int stringId0059 = 0x7f110055;
    public static final int stringId0060 = 0x7f110056;
    public static final int stringId0061 = 0x7f110057;
    public static final int stringId0062 = 0x7f110058;
    public static final int stringId0063 = 0x7f110059;
    public static final int stringId0064 = 0x7f11005a;
    public static final int stringId0065 = 0x7f11005b;
    public static final int stringId0066 = 0x7f11005c;
    public static final int stringId0067 = 0x7f11005d;
    public static final int stringId0068 = 0x7f11005e;
    public static final int stringId0069 = 0x7f11005f;
    public static final int stringId0070 = 0x7f110060;
    public static final int stringId0071 = 0x7f110061;
    public static final int stringId0072 = 0x7f110062;
    public static final int stringId0073 = 0x7f110063;
    public static final int stringId0074 = 0x7f110064;
    public static final int stringId0075 = 0x7f110065;
    public static final int stringId0076 = 0x7f110066;
    public static final int stringId0077 = 0x7f110067;
    public static final int stringId0078 = 0x7f110068;
    public static final int stringId0079 = 0x7f110069;
    public static final int stringId0080 = 0x7f11006a;
    public static final int stringId0081 = 0x7f11006b;
    public static final int stringId0082 = 0x7f11006c;
    public static final int stringId0083 = 0x7f11006d;
    public static final int stringId0084 = 0x7f11006e;
    public static final int stringId0085 = 0x7f11006f;
    public static final int stringId0086 = 0x7f110070;
    public static final int stringId0087 = 0x7f110071;
    public static final int stringId0088 = 0x7f110072;
    public static final int stringId0089 = 0x7f110073;
    public static final int stringId0090 = 0x7f110074;
    public static final int stringId0091 = 0x7f110075;
    public static final int stringId0092 = 0x7f110076;
    public static final int stringId0093 = 0x7f110077;
    public static final int stringId0094 = 0x7f110078;
    public static final int stringId0095 = 0x7f110079;
    public static final int stringId0096 = 0x7f11007a;
    public static final int stringId0097 = 0x7f11007b;
    public static final int stringId0098 = 0x7f11007c;
    public static final int stringId0099 = 0x7f11007d;
    public static final int stringId0100 = 0x7f11007e;
    public static final int stringId0101 = 0x7f11007f;
    /**
     * The entry moves from 0x007f (127) on the field above to 0x0080 (128) here. Because the entry
     * index is a full 16 bits, crossing this byte boundary leaves the type byte at 0x11 and the
     * package byte at 0x7f.
     */
    public static final int stringId0103 = 0x7f110080;
    public static final int stringId0104 = 0x7f110081;
    public static final int stringId0105 = 0x7f110082;
    public static final int stringId0106 = 0x7f110083;
    public static final int stringId0107 = 0x7f110084;
    public static final int stringId0108 = 0x7f110085;
    public static final int stringId0109 = 0x7f110086;
    public static final int stringId0112 = 0x7f110087;
    public static final int stringId0113 = 0x7f110088;
    public static final int stringId0114 = 0x7f110089;
    public static final int stringId0115 = 0x7f11008a;
    public static final int stringId0116 = 0x7f11008b;
    public static final int stringId0117 = 0x7f11008c;
    public static final int stringId0118 = 0x7f11008d;
    public static final int stringId0119 = 0x7f11008e;
    public static final int stringId0120 = 0x7f11008f;
    public static final int stringId0121 = 0x7f110090;
    public static final int stringId0122 = 0x7f110091;
    public static final int stringId0123 = 0x7f110092;
    public static final int stringId0124 = 0x7f110093;
    public static final int stringId0125 = 0x7f110094;
    public static final int stringId0126 = 0x7f110095;
    public static final int stringId0127 = 0x7f110096;
    public static final int stringId0128 = 0x7f110097;
    public static final int stringId0129 = 0x7f110098;
    public static final int stringId0130 = 0x7f110099;
    public static final int stringId0133 = 0x7f11009a;
    public static final int stringId0134 = 0x7f11009b;
    public static final int stringId0136 = 0x7f11009c;
    public static final int stringId0137 = 0x7f11009d;
    public static final int stringId0138 = 0x7f11009e;
    public static final int stringId0139 = 0x7f11009f;
    public static final int stringId0140 = 0x7f1100a0;
    public static final int stringId0141 = 0x7f1100a1;
    public static final int stringId0142 = 0x7f1100a2;
    public static final int stringId0143 = 0x7f1100a3;
    public static final int stringId0144 = 0x7f1100a4;
    public static final int stringId0145 = 0x7f1100a5;
    public static final int stringId0146 = 0x7f1100a6;
    public static final int stringId0147 = 0x7f1100a7;
    public static final int stringId0148 = 0x7f1100a8;
    /**
     * Each field is a constant variable under Java's rules, so it may appear as a case label in a
     * switch over an int resource ID, and two fields with the same value in one switch would fail
     * to compile. If these fields were ever made non-final, every such switch would stop
     * compiling.
     */
    public static final int stringId0149 = 0x7f1100a9;
    public static final int stringId0150 = 0x7f1100aa;
    public static final int stringId0151 = 0x7f1100ab;
    public static final int stringId0152 = 0x7f1100ac;
    public static final int stringId0153 = 0x7f1100ad;
    public static final int stringId0154 = 0x7f1100ae;
    public static final int stringId0155 = 0x7f1100af;
    public static final int stringId0156 = 0x7f1100b0;
    public static final int stringId0157 = 0x7f1100b1;
    public static final int stringId0158 = 0x7f1100b2;
    public static final int stringId0159 = 0x7f1100b3;
    public static final int stringId0160 = 0x7f1100b4;
    public static final int stringId0161 = 0x7f1100b5;
    public static final int stringId0162 = 0x7f1100b6;
    public static final int stringId0163 = 0x7f1100b7;
    public static final int stringId0164 = 0x7f1100b8;
    public static final int stringId0165 = 0x7f1100b9;
    public static final int stringId0166 = 0x7f1100ba;
    public static final int stringId0167 = 0x7f1100bb;
    public static final int stringId0168 = 0x7f1100bc;
    public static final int stringId0169 = 0x7f1100bd;
    public static final int stringId0170 = 0x7f1100be;
    public static final int stringId0171 = 0x7f1100bf;
    public static final int stringId0172 = 0x7f1100c0;
    public static final int stringId0173 = 0x7f1100c1;
    public static final int stringId0174 = 0x7f1100c2;
    public static final int stringId0175 = 0x7f1100c3;
    public static final int stringId0176 = 0x7f1100c4;
    public static final int stringId0177 = 0x7f1100c5;
    public static final int stringId0178 = 0x7f1100c6;
    public static final int stringId0179 = 0x7f1100c7;
    public static final int stringId0180 = 0x7f1100c8;
    /**
     * The names skip from 0180 to 0185, yet the values stay contiguous, 0x7f1100c8 then
     * 0x7f1100c9. This is one more case where gaps in the suffixes say nothing about gaps in the
     * IDs.
     */
    public static final int stringId0185 = 0x7f1100c9;
    public static final int stringId0186 = 0x7f1100ca;
    public static final int stringId0187 = 0x7f1100cb;
    public static final int stringId0188 = 0x7f1100cc;
    public static final int stringId0189 = 0x7f1100cd;
    public static final int stringId0190 = 0x7f1100ce;
    public static final int stringId0191 = 0x7f1100cf;
    public static final int stringId0192 = 0x7f1100d0;
    public static final int stringId0193 = 0x7f1100d1;
    public static final int stringId0194 = 0x7f1100d2;
    public static final int stringId0195 = 0x7f1100d3;
    public static final int stringId0196 = 0x7f1100d4;
    public static final int stringId0197 = 0x7f1100d5;
    public static final int stringId0198 = 0x7f1100d6;
    public static final int stringId0199 = 0x7f1100d7;
    public static final int stringId0200 = 0x7f1100d8;
    public static final int stringId0201 = 0x7f1100d9;
    public static final int stringId0202 = 0x7f1100da;
    public static final int stringId0203 = 0x7f1100db;
    public static final int stringId0204 = 0x7f1100dc;
    public static final int stringId0205 = 0x7f1100dd;
    public static final int stringId0206 = 0x7f1100de;
    public static final int stringId0207 = 0x7f1100df;
    public static final int stringId0208 = 0x7f1100e0;
    public static final int stringId0209 = 0x7f1100e1;
    public static final int stringId0210 = 0x7f1100e2;
    public static final int stringId0213 = 0x7f1100e3;
    public static final int stringId0214 = 0x7f1100e4;
    public static final int stringId0215 = 0x7f1100e5;
    public static final int stringId0216 = 0x7f1100e6;
    public static final int stringId0217 = 0x7f1100e7;
    public static final int stringId0224 = 0x7f1100e8;
    public static final int stringId0228 = 0x7f1100e9;
    public static final int stringId0229 = 0x7f1100ea;
    public static final int stringId0231 = 0x7f1100eb;
    public static final int stringId0232 = 0x7f1100ec;
    public static final int stringId0233 = 0x7f1100ed;
    public static final int stringId0234 = 0x7f1100ee;
    public static final int stringId0235 = 0x7f1100ef;
    public static final int stringId0236 = 0x7f1100f0;
    public static final int stringId0238 = 0x7f1100f1;
    public static final int stringId0239 = 0x7f1100f2;
    public static final int stringId0240 = 0x7f1100f3;
    public static final int stringId0241 = 0x7f1100f4;
    public static final int stringId0242 = 0x7f1100f5;
    public static final int stringId0244 = 0x7f1100f6;
    public static final int stringId0245 = 0x7f1100f7;
    public static final int stringId0246 = 0x7f1100f8;
    public static final int stringId0249 = 0x7f1100f9;
    public static final int stringId0250 = 0x7f1100fa;
    public static final int stringId0251 = 0x7f1100fb;
    public static final int stringId0252 = 0x7f1100fc;
    public static final int stringId0253 = 0x7f1100fd;
    public static final int stringId0254 = 0x7f1100fe;
    public static final int stringId0255 = 0x7f1100ff;
    /**
     * The entry carries from 0x00ff (255) on the field above to 0x0100 (256) here. The carry lands
     * in the third byte of the int but stays inside the 16-bit entry half, so the type byte stays
     * 0x11. Written out, 0x7f1100ff + 1 = 0x7f110100.
     */
    public static final int stringId0256 = 0x7f110100;
    public static final int stringId0258 = 0x7f110101;
    public static final int stringId0259 = 0x7f110102;
    public static final int stringId0260 = 0x7f110103;
    public static final int stringId0261 = 0x7f110104;
    public static final int stringId0262 = 0x7f110105;
    public static final int stringId0263 = 0x7f110106;
    public static final int stringId0264 = 0x7f110107;
    public static final int stringId0265 = 0x7f110108;
    public static final int stringId0266 = 0x7f110109;
    public static final int stringId0267 = 0x7f11010a;
    public static final int stringId0270 = 0x7f11010b;
    public static final int stringId0271 = 0x7f11010c;
    public static final int stringId0272 = 0x7f11010d;
    public static final int stringId0278 = 0x7f11010e;
    public static final int stringId0279 = 0x7f11010f;
    public static final int stringId0280 = 0x7f110110;
    public static final int stringId0281 = 0x7f110111;
    public static final int stringId0282 = 0x7f110112;
    public static final int stringId0283 = 0x7f110113;
    public static final int stringId0284 = 0x7f110114;
    public static final int stringId0285 = 0x7f110115;
    public static final int stringId0286 = 0x7f110116;
    public static final int stringId0287 = 0x7f110117;
    public static final int stringId0288 = 0x7f110118;
    public static final int stringId0289 = 0x7f110119;
    public static final int stringId0290 = 0x7f11011a;
    public static final int stringId0291 = 0x7f11011b;
    public static final int stringId0292 = 0x7f11011c;
    public static final int stringId0293 = 0x7f11011d;
    public static final int stringId0294 = 0x7f11011e;
    public static final int stringId0295 = 0x7f11011f;
    public static final int stringId0296 = 0x7f110120;
    public static final int stringId0297 = 0x7f110121;
    public static final int stringId0298 = 0x7f110122;
    public static final int stringId0299 = 0x7f110123;
    public static final int stringId0300 = 0x7f110124;
    public static final int stringId0301 = 0x7f110125;
    public static final int stringId0302 = 0x7f110126;
    public static final int stringId0303 = 0x7f110127;
    public static final int stringId0304 = 0x7f110128;
    public static final int stringId0305 = 0x7f110129;
    public static final int stringId0306 = 0x7f11012a;
    public static final int stringId0307 = 0x7f11012b;
    public static final int stringId0308 = 0x7f11012c;
    public static final int stringId0309 = 0x7f11012d;
    public static final int stringId0310 = 0x7f11012e;
    public static final int stringId0311 = 0x7f11012f;
    public static final int stringId0313 = 0x7f110130;
    public static final int stringId0324 = 0x7f110131;
    public static final int stringId0327 = 0x7f110132;
    public static final int stringId0329 = 0x7f110133;
    public static final int stringId0330 = 0x7f110134;
    public static final int stringId0332 = 0x7f110135;
    public static final int stringId0333 = 0x7f110136;
    public static final int stringId0334 = 0x7f110137;
    public static final int stringId0335 = 0x7f110138;
    public static final int stringId0336 = 0x7f110139;
    public static final int stringId0337 = 0x7f11013a;
    public static final int stringId0338 = 0x7f11013b;
    public static final int stringId0339 = 0x7f11013c;
    public static final int stringId0340 = 0x7f11013d;
    public static final int stringId0341 = 0x7f11013e;
    /**
     * Every value here has 0x7f as its top byte, which is below 0x80, so the sign bit is clear and
     * each ID is a positive int. Plain signed comparison and sorting therefore give the same order
     * as the unsigned hex values. For example, 0x7f11013f < 0x7f110140 holds as signed ints.
     */
    public static final int stringId0342 = 0x7f11013f;
    public static final int stringId0343 = 0x7f110140;
    public static final int stringId0348 = 0x7f110141;
    public static final int stringId0349 = 0x7f110142;
    public static final int stringId0350 = 0x7f110143;
    public static final int stringId0351 = 0x7f110144;
    public static final int stringId0352 = 0x7f110145;
    public static final int stringId0353 = 0x7f110146;
    public static final int stringId0355 = 0x7f110147;
    public static final int stringId0356 = 0x7f110148;
    public static final int stringId0361 = 0x7f110149;
    public static final int stringId0364 = 0x7f11014a;
    public static final int stringId0365 = 0x7f11014b;
    public static final int stringId0366 = 0x7f11014c;
    public static final int stringId0367 = 0x7f11014d;
    public static final int stringId0368 = 0x7f11014e;
    public static final int stringId0369 = 0x7f11014f;
    public static final int stringId0370 = 0x7f110150;
    public static final int stringId0371 = 0x7f110151;
    public static final int stringId0372 = 0x7f110152;
    public static final int stringId0373 = 0x7f110153;
    public static final int stringId0374 = 0x7f110154;
    public static final int stringId0375 = 0x7f110155;
    public static final int stringId0376 = 0x7f110156;
    public static final int stringId0377 = 0x7f110157;
    public static final int stringId0378 = 0x7f110158;
    public static final int stringId0379 = 0x7f110159;
    public static final int stringId0380 = 0x7f11015a;
    public static final int stringId0381 = 0x7f11015b;
    public static final int stringId0382 = 0x7f11015c;
    public static final int stringId0383 = 0x7f11015d;
    public static final int stringId0384 = 0x7f11015e;
    public static final int stringId0385 = 0x7f11015f;
    public static final int stringId0386 = 0x7f110160;
    public static final int stringId0387 = 0x7f110161;
    public static final int stringId0388 = 0x7f110162;
    public static final int stringId0389 = 0x7f110163;
    public static final int stringId0390 = 0x7f110164;
    public static final int stringId0391 = 0x7f110165;
    public static final int stringId0392 = 0x7f110166;
    public static final int stringId0393 = 0x7f110167;
    public static final int stringId0394 = 0x7f110168;
    public static final int stringId0395 = 0x7f110169;
    public static final int stringId0396 = 0x7f11016a;
    public static final int stringId0397 = 0x7f11016b;
    public static final int stringId0398 = 0x7f11016c;
    public static final int stringId0399 = 0x7f11016d;
    public static final int stringId0400 = 0x7f11016e;
    public static final int stringId0401 = 0x7f11016f;
    public static final int stringId0402 = 0x7f110170;
    public static final int stringId0403 = 0x7f110171;
    public static final int stringId0404 = 0x7f110172;
    public static final int stringId0405 = 0x7f110173;
    public static final int stringId0406 = 0x7f110174;
    public static final int stringId0409 = 0x7f110175;
    public static final int stringId0410 = 0x7f110176;
    /**
     * The suffixes jump from 0410 to 0418 while the value advances by one, from 0x7f110176 to
     * 0x7f110177. Code that maps these fields to indexes must read the values rather than derive
     * them from the names.
     */
    public static final int stringId0418 = 0x7f110177;
    public static final int stringId0419 = 0x7f110178;
    public static final int stringId0420 = 0x7f110179;
    public static final int stringId0421 = 0x7f11017a;
    public static final int stringId0422 = 0x7f11017b;
    public static final int stringId0423 = 0x7f11017c;
    public static final int stringId0424 = 0x7f11017d;
    public static final int stringId0425 = 0x7f11017e;
    public static final int stringId0426 = 0x7f11017f;
    public static final int stringId0427 = 0x7f110180;
    public static final int stringId0435 = 0x7f110181;
    public static final int stringId0436 = 0x7f110182;
    public static final int stringId0442 = 0x7f110183;
    public static final int stringId0443 = 0x7f110184;
    public static final int stringId0444 = 0x7f110185;
    public static final int stringId0445 = 0x7f110186;
    public static final int stringId0447 = 0x7f110187;
    public static final int stringId0449 = 0x7f110188;
    public static final int stringId0450 = 0x7f11018a;
    public static final int stringId0451 = 0x7f11018b;
    public static final int stringId0453 = 0x7f11018c;
    public static final int stringId0455 = 0x7f11018d;
    public static final int stringId0456 = 0x7f11018e;
    public static final int stringId0457 = 0x7f11018f;
    public static final int stringId0458 = 0x7f110190;
    public static final int stringId0459 = 0x7f110191;
    public static final int stringId0460 = 0x7f110192;
    public static final int stringId0461 = 0x7f110193;
    public static final int stringId0462 = 0x7f110194;
    public static final int stringId0463 = 0x7f110195;
    public static final int stringId0464 = 0x7f110196;
    public static final int stringId0465 = 0x7f110197;
    public static final int stringId0468 = 0x7f110198;
    public static final int stringId0469 = 0x7f110199;
    public static final int stringId0470 = 0x7f11019a;
    public static final int stringId0471 = 0x7f11019b;
    public static final int stringId0472 = 0x7f11019c;
    public static final int stringId0473 = 0x7f11019d;
    public static final int stringId0474 = 0x7f11019e;
    public static final int stringId0475 = 0x7f11019f;
    public static final int stringId0476 = 0x7f1101a0;
    public static final int stringId0477 = 0x7f1101a1;
    public static final int stringId0478 = 0x7f1101a2;
    public static final int stringId0492 = 0x7f1101a3;
    public static final int stringId0493 = 0x7f1101a4;
    public static final int stringId0494 = 0x7f1101a5;
    public static final int stringId0495 = 0x7f1101a6;
    public static final int stringId0496 = 0x7f1101a7;
    public static final int stringId0497 = 0x7f1101a8;
    public static final int stringId0498 = 0x7f1101a9;
    public static final int stringId0499 = 0x7f1101aa;
    public static final int stringId0501 = 0x7f1101ab;
    public static final int stringId0502 = 0x7f1101ac;
    public static final int stringId0503 = 0x7f1101ad;
    public static final int stringId0504 = 0x7f1101ae;
    public static final int stringId0505 = 0x7f1101af;
    public static final int stringId0506 = 0x7f1101b0;
    public static final int stringId0507 = 0x7f1101b1;
    public static final int stringId0508 = 0x7f1101b2;
    public static final int stringId0509 = 0x7f1101b3;
    public static final int stringId0510 = 0x7f1101b4;
    public static final int stringId0511 = 0x7f1101b5;
    public static final int stringId0512 = 0x7f1101b6;
    public static final int stringId0513 = 0x7f1101b7;
    public static final int stringId0514 = 0x7f1101b8;
    public static final int stringId0515 = 0x7f1101b9;
    public static final int stringId0516 = 0x7f1101ba;
    public static final int stringId0517 = 0x7f1101bb;
    public static final int stringId0518 = 0x7f1101bc;
    public static final int stringId0519 = 0x7f1101bd;
    public static final int stringId0520 = 0x7f1101be;
    public static final int stringId0521 = 0x7f1101bf;
    public static final int stringId0522 = 0x7f1101c0;
    public static final int stringId0523 = 0x7f1101c1;
    public static final int stringId0524 = 0x7f1101c2;
    public static final int stringId0526 = 0x7f1101c3;
    public static final int stringId0527 = 0x7f1101c4;
    public static final int stringId0528 = 0x7f1101c5;
    public static final int stringId0529 = 0x7f1101c6;
    public static final int stringId0530 = 0x7f1101c7;
    public static final int stringId0531 = 0x7f1101c8;
    public static final int stringId0534 = 0x7f1101c9;
    public static final int stringId0535 = 0x7f1101ca;
    public static final int stringId0543 = 0x7f1101cb;
    public static final int stringId0544 = 0x7f1101cc;
    public static final int stringId0545 = 0x7f1101cd;
    public static final int stringId0546 = 0x7f1101ce;
    public static final int stringId0548 = 0x7f1101cf;
    public static final int stringId0549 = 0x7f1101d0;
    public static final int stringId0550 = 0x7f1101d1;
    public static final int stringId0551 = 0x7f1101d2;
    public static final int stringId0552 = 0x7f1101d3;
    public static final int stringId0553 = 0x7f1101d4;
    public static final int stringId0556 = 0x7f1101d5;
    public static final int stringId0563 = 0x7f1101d6;
    public static final int stringId0565 = 0x7f1101d7;
    public static final int stringId0567 = 0x7f1101d8;
    public static final int stringId0568 = 0x7f1101d9;
    public static final int stringId0570 = 0x7f1101da;
    public static final int stringId0571 = 0x7f1101db;
    public static final int stringId0572 = 0x7f1101dc;
    public static final int stringId0573 = 0x7f1101dd;
    public static final int stringId0574 = 0x7f1101de;
    public static final int stringId0575 = 0x7f1101df;
    public static final int stringId0577 = 0x7f1101e0;
    public static final int stringId0579 = 0x7f1101e1;
    public static final int stringId0580 = 0x7f1101e2;
    public static final int stringId0581 = 0x7f1101e3;
    public static final int stringId0582 = 0x7f1101e4;
    public static final int stringId0583 = 0x7f1101e5;
    public static final int stringId0584 = 0x7f1101e6;
    public static final int stringId0585 = 0x7f1101e7;
    public static final int stringId0586 = 0x7f1101e8;
    public static final int stringId0587 = 0x7f1101e9;
    public static final int stringId0594 = 0x7f1101ea;
    public static final int stringId0595 = 0x7f1101eb;
    public static final int stringId0596 = 0x7f1101ec;
    public static final int stringId0597 = 0x7f1101ed;
    public static final int stringId0598 = 0x7f1101ee;
    public static final int stringId0599 = 0x7f1101ef;
    public static final int stringId0600 = 0x7f1101f0;
    public static final int stringId0601 = 0x7f1101f1;
    public static final int stringId0602 = 0x7f1101f2;
    public static final int stringId0603 = 0x7f1101f3;
    public static final int stringId0604 = 0x7f1101f4;
    public static final int stringId0605 = 0x7f1101f5;
    public static final int stringId0606 = 0x7f1101f6;
    public static final int stringId0607 = 0x7f1101f7;
    public static final int stringId0608 = 0x7f1101f8;
    public static final int stringId0609 = 0x7f1101f9;
    public static final int stringId0610 = 0x7f1101fa;
    public static final int stringId0611 = 0x7f1101fb;
    public static final int stringId0612 = 0x7f1101fc;
    public static final int stringId0613 = 0x7f1101fd;
    public static final int stringId0614 = 0x7f1101fe;
    public static final int stringId0615 = 0x7f1101ff;
    public static final int stringId0616 = 0x7f110200;
    public static final int stringId0617 = 0x7f110201;
    public static final int stringId0619 = 0x7f110202;
    public static final int stringId0622 = 0x7f110203;
    public static final int stringId0623 = 0x7f110204;
    public static final int stringId0625 = 0x7f110205;
    public static final int stringId0626 = 0x7f110206;
    public static final int stringId0627 = 0x7f110207;
    public static final int stringId0628 = 0x7f110208;
    public static final int stringId0629 = 0x7f110209;
    /**
     * Highest value in the class, 0x7f11020a, which is entry 522. Entries stay far below the
     * 16-bit ceiling of 0xffff, so adding fields after this one keeps the 0x7f11 prefix, provided
     * the new value is not already used by another field.
     */
    public static final int stringId0630 = 0x7f11020a;
    /**
     * Starts a second run whose 22 fields hold 0x7f110002 through 0x7f110017, entries 2 to 23.
     * These values are all lower than any value in the run above, even though they come after it
     * in the source. Source order therefore is not ID order, and reordering the fields has no
     * effect on which resource each one names.
     */
    public static final int stringId3000 = 0x7f110002;
    public static final int stringId3001 = 0x7f110003;
    public static final int stringId3002 = 0x7f110004;
    public static final int stringId3003 = 0x7f110005;
    public static final int stringId3004 = 0x7f110006;
    public static final int stringId3005 = 0x7f110007;
    public static final int stringId3006 = 0x7f110008;
    public static final int stringId3007 = 0x7f110009;
    public static final int stringId3008 = 0x7f11000a;
    public static final int stringId3009 = 0x7f11000b;
    public static final int stringId3010 = 0x7f11000c;
    /**
     * Entry 0x000d, which is 13. In this run each suffix minus 2998 gives the entry index, so 3011
     * − 2998 = 13. That relation holds only for the 3000-series fields, not for the run above.
     */
    public static final int stringId3011 = 0x7f11000d;
    public static final int stringId3012 = 0x7f11000e;
    public static final int stringId3013 = 0x7f11000f;
    public static final int stringId3014 = 0x7f110010;
    public static final int stringId3015 = 0x7f110011;
    public static final int stringId3016 = 0x7f110012;
    public static final int stringId3017 = 0x7f110013;
    public static final int stringId3018 = 0x7f110014;
    public static final int stringId3019 = 0x7f110015;
    public static final int stringId3020 = 0x7f110016;
    /**
     * Last field, 0x7f110017, which is entry 23. It sits one below stringId0000's 0x7f110018, so
     * the two runs meet with no value shared between them. A field added to either run must take a
     * value that no other field already holds, or two names would fetch the same resource.
     */
    public static final int stringId3021 = 0x7f110017;
}
