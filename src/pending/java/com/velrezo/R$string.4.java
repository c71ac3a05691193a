/*
 * Holds a flat table of 518 named integer constants in one final class, with no methods and no
 * instance state. Each constant's value equals the digits in its own name, and the values run
 * upward by exactly one, from 2131822092 to 2131822609 with no gaps or repeats. Code elsewhere
 * reads these fields by name. Every initializer is a literal, so each field is a compile-time
 * constant and no class initialization runs when one is read.
 */
package com.velrezo;

/**
 * The class is final and declares no constructor, fields other than constants, or methods, so it
 * carries no state that could change at run time. Because every field is a static final int set
 * from a literal, javac copies the value into each class that reads it instead of leaving a field
 * lookup. After any value here changes, every class that uses it must be recompiled, or it keeps
 * the old number.
 */
public final class R$string {
  /**
   * This first constant fixes the base of the run. Any field further down equals 2131822092 plus
   * its distance from here, so the k-th field (counting from zero) holds 2131822092 + k. For
   * example, stringId2131822100 is eight entries down and holds 2131822092 + 8 = 2131822100.
   */
  public static final int stringId2131822092 = 2131822092;

  /**
   * Keep the value equal to the number in the name when adding or editing entries. Readers can
   * then find a constant from a bare number, or the number from the name, without opening this
   * file.
   */
  public static final int stringId2131822093 = 2131822093;

  public static final int stringId2131822094 = 2131822094;

  public static final int stringId2131822095 = 2131822095;

  public static final int stringId2131822096 = 2131822096;

  public static final int stringId2131822097 = 2131822097;

  public static final int stringId2131822098 = 2131822098;

  public static final int stringId2131822099 = 2131822099;

  public static final int stringId2131822100 = 2131822100;

  public static final int stringId2131822101 = 2131822101;

  public static final int stringId2131822102 = 2131822102;

  public static final int stringId2131822103 = 2131822103;

  public static final int stringId2131822104 = 2131822104;

  public static final int stringId2131822105 = 2131822105;

  public static final int stringId2131822106 = 2131822106;

  public static final int stringId2131822107 = 2131822107;

  public static final int stringId2131822108 = 2131822108;

  public static final int stringId2131822109 = 2131822109;

  public static final int stringId2131822110 = 2131822110;

  public static final int stringId2131822111 = 2131822111;

  public static final int stringId2131822112 = 2131822112;

  public static final int stringId2131822113 = 2131822113;

  public static final int stringId2131822114 = 2131822114;

  public static final int stringId2131822115 = 2131822115;

  public static final int stringId2131822116 = 2131822116;

  public static final int stringId2131822117 = 2131822117;

  public static final int stringId2131822118 = 2131822118;

  public static final int stringId2131822119 = 2131822119;

  public static final int stringId2131822120 = 2131822120;

  public static final int stringId2131822121 = 2131822121;

  public static final int stringId2131822122 = 2131822122;

  public static final int stringId2131822123 = 2131822123;

  public static final int stringId2131822124 = 2131822124;

  public static final int stringId2131822125 = 2131822125;

  public static final int stringId2131822126 = 2131822126;

  public static final int stringId2131822127 = 2131822127;

  public static final int stringId2131822128 = 2131822128;

  public static final int stringId2131822129 = 2131822129;

  public static final int stringId2131822130 = 2131822130;

  public static final int stringId2131822131 = 2131822131;

  public static final int stringId2131822132 = 2131822132;

  public static final int stringId2131822133 = 2131822133;

  public static final int stringId2131822134 = 2131822134;

  public static final int stringId2131822135 = 2131822135;

  public static final int stringId2131822136 = 2131822136;

  public static final int stringId2131822137 = 2131822137;

  public static final int stringId2131822138 = 2131822138;

  public static final int stringId2131822139 = 2131822139;

  /**
   * The midpoint entries follow the same rule: stringId2131822140 is 48 places past the base, and
   * 2131822092 + 48 = 2131822140.
   */
  public static final int stringId2131822140 = 2131822140;

  public static final int stringId2131822141 = 2131822141;

  public static final int stringId2131822142 = 2131822142;

  public static final int stringId2131822143 = 2131822143;

  public static final int stringId2131822144 = 2131822144;

  public static final int stringId2131822145 = 2131822145;

  public static final int stringId2131822146 = 2131822146;

  public static final int stringId2131822147 = 2131822147;

  public static final int stringId2131822148 = 2131822148;

  public static final int stringId2131822149 = 2131822149;

  public static final int stringId2131822150 = 2131822150;

  public static final int stringId2131822151 = 2131822151;

  public static final int stringId2131822152 = 2131822152;

  public static final int stringId2131822153 = 2131822153;

  public static final int stringId2131822154 = 2131822154;

  public static final int stringId2131822155 = 2131822155;

  public static final int stringId2131822156 = 2131822156;

  public static final int stringId2131822157 = 2131822157;

  public static final int stringId2131822158 = 2131822158;

  public static final int stringId2131822159 = 2131822159;

  public static final int stringId2131822160 = 2131822160;

  public static final int stringId2131822161 = 2131822161;

  public static final int stringId2131822162 = 2131822162;

  public static final int stringId2131822163 = 2131822163;

  public static final int stringId2131822164 = 2131822164;

  public static final int stringId2131822165 = 2131822165;

  public static final int stringId2131822166 = 2131822166;

  public static final int stringId2131822167 = 2131822167;

  public static final int stringId2131822168 = 2131822168;

  public static final int stringId2131822169 = 2131822169;

  public static final int stringId2131822170 = 2131822170;

  public static final int stringId2131822171 = 2131822171;

  public static final int stringId2131822172 = 2131822172;

  public static final int stringId2131822173 = 2131822173;

  public static final int stringId2131822174 = 2131822174;

  public static final int stringId2131822175 = 2131822175;

  public static final int stringId2131822176 = 2131822176;

  public static final int stringId2131822177 = 2131822177;

  public static final int stringId2131822178 = 2131822178;

  public static final int stringId2131822179 = 2131822179;

  public static final int stringId2131822180 = 2131822180;

  public static final int stringId2131822181 = 2131822181;

  public static final int stringId2131822182 = 2131822182;

  public static final int stringId2131822183 = 2131822183;

  public static final int stringId2131822184 = 2131822184;

  public static final int stringId2131822185 = 2131822185;

  public static final int stringId2131822186 = 2131822186;

  public static final int stringId2131822187 = 2131822187;

  public static final int stringId2131822188 = 2131822188;

  public static final int stringId2131822189 = 2131822189;

  public static final int stringId2131822190 = 2131822190;

  public static final int stringId2131822191 = 2131822191;

  public static final int stringId2131822192 = 2131822192;

  public static final int stringId2131822193 = 2131822193;

  public static final int stringId2131822194 = 2131822194;

  public static final int stringId2131822195 = 2131822195;

  public static final int stringId2131822196 = 2131822196;

  public static final int stringId2131822197 = 2131822197;

  public static final int stringId2131822198 = 2131822198;

  public static final int stringId2131822199 = 2131822199;

  public static final int stringId2131822200 = 2131822200;

  public static final int stringId2131822201 = 2131822201;

  public static final int stringId2131822202 = 2131822202;

  public static final int stringId2131822203 = 2131822203;

  public static final int stringId2131822204 = 2131822204;

  public static final int stringId2131822205 = 2131822205;

  public static final int stringId2131822206 = 2131822206;

  public static final int stringId2131822207 = 2131822207;

  public static final int stringId2131822208 = 2131822208;

  public static final int stringId2131822209 = 2131822209;

  public static final int stringId2131822210 = 2131822210;

  public static final int stringId2131822211 = 2131822211;

  public static final int stringId2131822212 = 2131822212;

  public static final int stringId2131822213 = 2131822213;

  public static final int stringId2131822214 = 2131822214;

  public static final int stringId2131822215 = 2131822215;

  public static final int stringId2131822216 = 2131822216;

  public static final int stringId2131822217 = 2131822217;

  public static final int stringId2131822218 = 2131822218;

  public static final int stringId2131822219 = 2131822219;

  public static final int stringId2131822220 = 2131822220;

  public static final int stringId2131822221 = 2131822221;

  public static final int stringId2131822222 = 2131822222;

  public static final int stringId2131822223 = 2131822223;

  public static final int stringId2131822224 = 2131822224;

  public static final int stringId2131822225 = 2131822225;

  public static final int stringId2131822226 = 2131822226;

  public static final int stringId2131822227 = 2131822227;

  public static final int stringId2131822228 = 2131822228;

  public static final int stringId2131822229 = 2131822229;

  public static final int stringId2131822230 = 2131822230;

  public static final int stringId2131822231 = 2131822231;

  public static final int stringId2131822232 = 2131822232;

  public static final int stringId2131822233 = 2131822233;

  public static final int stringId2131822234 = 2131822234;

  public static final int stringId2131822235 = 2131822235;

  public static final int stringId2131822236 = 2131822236;

  public static final int stringId2131822237 = 2131822237;

  public static final int stringId2131822238 = 2131822238;

  public static final int stringId2131822239 = 2131822239;

  /**
   * No two fields share a value, because each value is the distinct number in its name. This lets
   * any mix of these constants serve as case labels in one switch statement without a
   * duplicate-label compile error. Since they are constant expressions, they may also be used in
   * annotation elements.
   */
  public static final int stringId2131822240 = 2131822240;

  public static final int stringId2131822241 = 2131822241;

  public static final int stringId2131822242 = 2131822242;

  public static final int stringId2131822243 = 2131822243;

  public static final int stringId2131822244 = 2131822244;

  public static final int stringId2131822245 = 2131822245;

  public static final int stringId2131822246 = 2131822246;

  public static final int stringId2131822247 = 2131822247;

  public static final int stringId2131822248 = 2131822248;

  public static final int stringId2131822249 = 2131822249;

  public static final int stringId2131822250 = 2131822250;

  public static final int stringId2131822251 = 2131822251;

  public static final int stringId2131822252 = 2131822252;

  public static final int stringId2131822253 = 2131822253;

  public static final int stringId2131822254 = 2131822254;

  public static final int stringId2131822255 = 2131822255;

  public static final int stringId2131822256 = 2131822256;

  public static final int stringId2131822257 = 2131822257;

  public static final int stringId2131822258 = 2131822258;

  public static final int stringId2131822259 = 2131822259;

  public static final int stringId2131822260 = 2131822260;

  public static final int stringId2131822261 = 2131822261;

  public static final int stringId2131822262 = 2131822262;

  public static final int stringId2131822263 = 2131822263;

  public static final int stringId2131822264 = 2131822264;

  public static final int stringId2131822265 = 2131822265;

  public static final int stringId2131822266 = 2131822266;

  public static final int stringId2131822267 = 2131822267;

  public static final int stringId2131822268 = 2131822268;

  public static final int stringId2131822269 = 2131822269;

  public static final int stringId2131822270 = 2131822270;

  public static final int stringId2131822271 = 2131822271;

  public static final int stringId2131822272 = 2131822272;

  public static final int stringId2131822273 = 2131822273;

  public static final int stringId2131822274 = 2131822274;

  public static final int stringId2131822275 = 2131822275;

  public static final int stringId2131822276 = 2131822276;

  public static final int stringId2131822277 = 2131822277;

  public static final int stringId2131822278 = 2131822278;

  public static final int stringId2131822279 = 2131822279;

  public static final int stringId2131822280 = 2131822280;

  public static final int stringId2131822281 = 2131822281;

  public static final int stringId2131822282 = 2131822282;

  public static final int stringId2131822283 = 2131822283;

  public static final int stringId2131822284 = 2131822284;

  public static final int stringId2131822285 = 2131822285;

  public static final int stringId2131822286 = 2131822286;

  public static final int stringId2131822287 = 2131822287;

  public static final int stringId2131822288 = 2131822288;

  public static final int stringId2131822289 = 2131822289;

  public static final int stringId2131822290 = 2131822290;

  public static final int stringId2131822291 = 2131822291;

  public static final int stringId2131822292 = 2131822292;

  public static final int stringId2131822293 = 2131822293;

  public static final int stringId2131822294 = 2131822294;

  public static final int stringId2131822295 = 2131822295;

  public static final int stringId2131822296 = 2131822296;

  public static final int stringId2131822297 = 2131822297;

  public static final int stringId2131822298 = 2131822298;

  public static final int stringId2131822299 = 2131822299;

  public static final int stringId2131822300 = 2131822300;

  public static final int stringId2131822301 = 2131822301;

  public static final int stringId2131822302 = 2131822302;

  public static final int stringId2131822303 = 2131822303;

  public static final int stringId2131822304 = 2131822304;

  public static final int stringId2131822305 = 2131822305;

  public static final int stringId2131822306 = 2131822306;

  public static final int stringId2131822307 = 2131822307;

  public static final int stringId2131822308 = 2131822308;

  public static final int stringId2131822309 = 2131822309;

  public static final int stringId2131822310 = 2131822310;

  public static final int stringId2131822311 = 2131822311;

  public static final int stringId2131822312 = 2131822312;

  public static final int stringId2131822313 = 2131822313;

  public static final int stringId2131822314 = 2131822314;

  public static final int stringId2131822315 = 2131822315;

  public static final int stringId2131822316 = 2131822316;

  public static final int stringId2131822317 = 2131822317;

  public static final int stringId2131822318 = 2131822318;

  public static final int stringId2131822319 = 2131822319;

  public static final int stringId2131822320 = 2131822320;

  public static final int stringId2131822321 = 2131822321;

  public static final int stringId2131822322 = 2131822322;

  public static final int stringId2131822323 = 2131822323;

  public static final int stringId2131822324 = 2131822324;

  public static final int stringId2131822325 = 2131822325;

  public static final int stringId2131822326 = 2131822326;

  public static final int stringId2131822327 = 2131822327;

  public static final int stringId2131822328 = 2131822328;

  public static final int stringId2131822329 = 2131822329;

  public static final int stringId2131822330 = 2131822330;

  public static final int stringId2131822331 = 2131822331;

  public static final int stringId2131822332 = 2131822332;

  public static final int stringId2131822333 = 2131822333;

  public static final int stringId2131822334 = 2131822334;

  public static final int stringId2131822335 = 2131822335;

  public static final int stringId2131822336 = 2131822336;

  public static final int stringId2131822337 = 2131822337;

  public static final int stringId2131822338 = 2131822338;

  public static final int stringId2131822339 = 2131822339;

  public static final int stringId2131822340 = 2131822340;

  public static final int stringId2131822341 = 2131822341;

  public static final int stringId2131822342 = 2131822342;

  public static final int stringId2131822343 = 2131822343;

  public static final int stringId2131822344 = 2131822344;

  public static final int stringId2131822345 = 2131822345;

  public static final int stringId2131822346 = 2131822346;

  public static final int stringId2131822347 = 2131822347;

  public static final int stringId2131822348 = 2131822348;

  public static final int stringId2131822349 = 2131822349;

  /**
   * Every value lies between 2131822092 and 2131822609, below Integer.MAX_VALUE of 2147483647 by
   * more than fifteen million. Arithmetic such as adding the 517-step span to the base cannot
   * overflow an int.
   */
  public static final int stringId2131822350 = 2131822350;

  public static final int stringId2131822351 = 2131822351;

  public static final int stringId2131822352 = 2131822352;

  public static final int stringId2131822353 = 2131822353;

  public static final int stringId2131822354 = 2131822354;

  public static final int stringId2131822355 = 2131822355;

  public static final int stringId2131822356 = 2131822356;

  public static final int stringId2131822357 = 2131822357;

  public static final int stringId2131822358 = 2131822358;

  public static final int stringId2131822359 = 2131822359;

  public static final int stringId2131822360 = 2131822360;

  public static final int stringId2131822361 = 2131822361;

  public static final int stringId2131822362 = 2131822362;

  public static final int stringId2131822363 = 2131822363;

  public static final int stringId2131822364 = 2131822364;

  public static final int stringId2131822365 = 2131822365;

  public static final int stringId2131822366 = 2131822366;

  public static final int stringId2131822367 = 2131822367;

  public static final int stringId2131822368 = 2131822368;

  public static final int stringId2131822369 = 2131822369;

  public static final int stringId2131822370 = 2131822370;

  public static final int stringId2131822371 = 2131822371;

  public static final int stringId2131822372 = 2131822372;

  public static final int stringId2131822373 = 2131822373;

  public static final int stringId2131822374 = 2131822374;

  public static final int stringId2131822375 = 2131822375;

  public static final int stringId2131822376 = 2131822376;

  public static final int stringId2131822377 = 2131822377;

  public static final int stringId2131822378 = 2131822378;

  public static final int stringId2131822379 = 2131822379;

  public static final int stringId2131822380 = 2131822380;

  public static final int stringId2131822381 = 2131822381;

  public static final int stringId2131822382 = 2131822382;

  public static final int stringId2131822383 = 2131822383;

  public static final int stringId2131822384 = 2131822384;

  public static final int stringId2131822385 = 2131822385;

  public static final int stringId2131822386 = 2131822386;

  public static final int stringId2131822387 = 2131822387;

  public static final int stringId2131822388 = 2131822388;

  public static final int stringId2131822389 = 2131822389;

  public static final int stringId2131822390 = 2131822390;

  public static final int stringId2131822391 = 2131822391;

  public static final int stringId2131822392 = 2131822392;

  public static final int stringId2131822393 = 2131822393;

  public static final int stringId2131822394 = 2131822394;

  public static final int stringId2131822395 = 2131822395;

  public static final int stringId2131822396 = 2131822396;

  public static final int stringId2131822397 = 2131822397;

  public static final int stringId2131822398 = 2131822398;

  public static final int stringId2131822399 = 2131822399;

  public static final int stringId2131822400 = 2131822400;

  public static final int stringId2131822401 = 2131822401;

  public static final int stringId2131822402 = 2131822402;

  public static final int stringId2131822403 = 2131822403;

  public static final int stringId2131822404 = 2131822404;

  public static final int stringId2131822405 = 2131822405;

  public static final int stringId2131822406 = 2131822406;

  public static final int stringId2131822407 = 2131822407;

  public static final int stringId2131822408 = 2131822408;

  public static final int stringId2131822409 = 2131822409;

  public static final int stringId2131822410 = 2131822410;

  public static final int stringId2131822411 = 2131822411;

  public static final int stringId2131822412 = 2131822412;

  public static final int stringId2131822413 = 2131822413;

  public static final int stringId2131822414 = 2131822414;

  public static final int stringId2131822415 = 2131822415;

  public static final int stringId2131822416 = 2131822416;

  public static final int stringId2131822417 = 2131822417;

  public static final int stringId2131822418 = 2131822418;

  public static final int stringId2131822419 = 2131822419;

  public static final int stringId2131822420 = 2131822420;

  public static final int stringId2131822421 = 2131822421;

  public static final int stringId2131822422 = 2131822422;

  public static final int stringId2131822423 = 2131822423;

  public static final int stringId2131822424 = 2131822424;

  public static final int stringId2131822425 = 2131822425;

  public static final int stringId2131822426 = 2131822426;

  public static final int stringId2131822427 = 2131822427;

  public static final int stringId2131822428 = 2131822428;

  public static final int stringId2131822429 = 2131822429;

  public static final int stringId2131822430 = 2131822430;

  public static final int stringId2131822431 = 2131822431;

  public static final int stringId2131822432 = 2131822432;

  public static final int stringId2131822433 = 2131822433;

  public static final int stringId2131822434 = 2131822434;

  public static final int stringId2131822435 = 2131822435;

  public static final int stringId2131822436 = 2131822436;

  public static final int stringId2131822437 = 2131822437;

  public static final int stringId2131822438 = 2131822438;

  public static final int stringId2131822439 = 2131822439;

  public static final int stringId2131822440 = 2131822440;

  public static final int stringId2131822441 = 2131822441;

  public static final int stringId2131822442 = 2131822442;

  public static final int stringId2131822443 = 2131822443;

  public static final int stringId2131822444 = 2131822444;

  public static final int stringId2131822445 = 2131822445;

  public static final int stringId2131822446 = 2131822446;

  public static final int stringId2131822447 = 2131822447;

  public static final int stringId2131822448 = 2131822448;

  public static final int stringId2131822449 = 2131822449;

  public static final int stringId2131822450 = 2131822450;

  public static final int stringId2131822451 = 2131822451;

  public static final int stringId2131822452 = 2131822452;

  public static final int stringId2131822453 = 2131822453;

  public static final int stringId2131822454 = 2131822454;

  public static final int stringId2131822455 = 2131822455;

  public static final int stringId2131822456 = 2131822456;

  public static final int stringId2131822457 = 2131822457;

  public static final int stringId2131822458 = 2131822458;

  public static final int stringId2131822459 = 2131822459;

  public static final int stringId2131822460 = 2131822460;

  public static final int stringId2131822461 = 2131822461;

  public static final int stringId2131822462 = 2131822462;

  public static final int stringId2131822463 = 2131822463;

  public static final int stringId2131822464 = 2131822464;

  public static final int stringId2131822465 = 2131822465;

  public static final int stringId2131822466 = 2131822466;

  public static final int stringId2131822467 = 2131822467;

  public static final int stringId2131822468 = 2131822468;

  public static final int stringId2131822469 = 2131822469;

  public static final int stringId2131822470 = 2131822470;

  public static final int stringId2131822471 = 2131822471;

  public static final int stringId2131822472 = 2131822472;

  public static final int stringId2131822473 = 2131822473;

  public static final int stringId2131822474 = 2131822474;

  public static final int stringId2131822475 = 2131822475;

  public static final int stringId2131822476 = 2131822476;

  public static final int stringId2131822477 = 2131822477;

  public static final int stringId2131822478 = 2131822478;

  public static final int stringId2131822479 = 2131822479;

  public static final int stringId2131822480 = 2131822480;

  public static final int stringId2131822481 = 2131822481;

  public static final int stringId2131822482 = 2131822482;

  public static final int stringId2131822483 = 2131822483;

  public static final int stringId2131822484 = 2131822484;

  public static final int stringId2131822485 = 2131822485;

  public static final int stringId2131822486 = 2131822486;

  public static final int stringId2131822487 = 2131822487;

  public static final int stringId2131822488 = 2131822488;

  public static final int stringId2131822489 = 2131822489;

  public static final int stringId2131822490 = 2131822490;

  public static final int stringId2131822491 = 2131822491;

  public static final int stringId2131822492 = 2131822492;

  public static final int stringId2131822493 = 2131822493;

  public static final int stringId2131822494 = 2131822494;

  public static final int stringId2131822495 = 2131822495;

  public static final int stringId2131822496 = 2131822496;

  public static final int stringId2131822497 = 2131822497;

  public static final int stringId2131822498 = 2131822498;

  public static final int stringId2131822499 = 2131822499;

  public static final int stringId2131822500 = 2131822500;

  public static final int stringId2131822501 = 2131822501;

  public static final int stringId2131822502 = 2131822502;

  public static final int stringId2131822503 = 2131822503;

  public static final int stringId2131822504 = 2131822504;

  public static final int stringId2131822505 = 2131822505;

  public static final int stringId2131822506 = 2131822506;

  public static final int stringId2131822507 = 2131822507;

  public static final int stringId2131822508 = 2131822508;

  public static final int stringId2131822509 = 2131822509;

  public static final int stringId2131822510 = 2131822510;

  public static final int stringId2131822511 = 2131822511;

  public static final int stringId2131822512 = 2131822512;

  public static final int stringId2131822513 = 2131822513;

  public static final int stringId2131822514 = 2131822514;

  public static final int stringId2131822515 = 2131822515;

  public static final int stringId2131822516 = 2131822516;

  public static final int stringId2131822517 = 2131822517;

  public static final int stringId2131822518 = 2131822518;

  public static final int stringId2131822519 = 2131822519;

  public static final int stringId2131822520 = 2131822520;

  public static final int stringId2131822521 = 2131822521;

  public static final int stringId2131822522 = 2131822522;

  public static final int stringId2131822523 = 2131822523;

  public static final int stringId2131822524 = 2131822524;

  public static final int stringId2131822525 = 2131822525;

  public static final int stringId2131822526 = 2131822526;

  public static final int stringId2131822527 = 2131822527;

  public static final int stringId2131822528 = 2131822528;

  public static final int stringId2131822529 = 2131822529;

  public static final int stringId2131822530 = 2131822530;

  public static final int stringId2131822531 = 2131822531;

  public static final int stringId2131822532 = 2131822532;

  public static final int stringId2131822533 = 2131822533;

  public static final int stringId2131822534 = 2131822534;

  public static final int stringId2131822535 = 2131822535;

  public static final int stringId2131822536 = 2131822536;

  public static final int stringId2131822537 = 2131822537;

  public static final int stringId2131822538 = 2131822538;

  public static final int stringId2131822539 = 2131822539;

  public static final int stringId2131822540 = 2131822540;

  public static final int stringId2131822541 = 2131822541;

  public static final int stringId2131822542 = 2131822542;

  public static final int stringId2131822543 = 2131822543;

  public static final int stringId2131822544 = 2131822544;

  public static final int stringId2131822545 = 2131822545;

  public static final int stringId2131822546 = 2131822546;

  public static final int stringId2131822547 = 2131822547;

  public static final int stringId2131822548 = 2131822548;

  public static final int stringId2131822549 = 2131822549;

  public static final int stringId2131822550 = 2131822550;

  public static final int stringId2131822551 = 2131822551;

  public static final int stringId2131822552 = 2131822552;

  public static final int stringId2131822553 = 2131822553;

  public static final int stringId2131822554 = 2131822554;

  public static final int stringId2131822555 = 2131822555;

  public static final int stringId2131822556 = 2131822556;

  public static final int stringId2131822557 = 2131822557;

  public static final int stringId2131822558 = 2131822558;

  public static final int stringId2131822559 = 2131822559;

  public static final int stringId2131822560 = 2131822560;

  public static final int stringId2131822561 = 2131822561;

  public static final int stringId2131822562 = 2131822562;

  public static final int stringId2131822563 = 2131822563;

  public static final int stringId2131822564 = 2131822564;

  public static final int stringId2131822565 = 2131822565;

  public static final int stringId2131822566 = 2131822566;

  public static final int stringId2131822567 = 2131822567;

  public static final int stringId2131822568 = 2131822568;

  public static final int stringId2131822569 = 2131822569;

  public static final int stringId2131822570 = 2131822570;

  public static final int stringId2131822571 = 2131822571;

  public static final int stringId2131822572 = 2131822572;

  public static final int stringId2131822573 = 2131822573;

  public static final int stringId2131822574 = 2131822574;

  public static final int stringId2131822575 = 2131822575;

  public static final int stringId2131822576 = 2131822576;

  public static final int stringId2131822577 = 2131822577;

  public static final int stringId2131822578 = 2131822578;

  public static final int stringId2131822579 = 2131822579;

  public static final int stringId2131822580 = 2131822580;

  public static final int stringId2131822581 = 2131822581;

  public static final int stringId2131822582 = 2131822582;

  public static final int stringId2131822583 = 2131822583;

  public static final int stringId2131822584 = 2131822584;

  public static final int stringId2131822585 = 2131822585;

  public static final int stringId2131822586 = 2131822586;

  public static final int stringId2131822587 = 2131822587;

  public static final int stringId2131822588 = 2131822588;

  public static final int stringId2131822589 = 2131822589;

  public static final int stringId2131822590 = 2131822590;

  public static final int stringId2131822591 = 2131822591;

  public static final int stringId2131822592 = 2131822592;

  public static final int stringId2131822593 = 2131822593;

  public static final int stringId2131822594 = 2131822594;

  public static final int stringId2131822595 = 2131822595;

  public static final int stringId2131822596 = 2131822596;

  public static final int stringId2131822597 = 2131822597;

  public static final int stringId2131822598 = 2131822598;

  public static final int stringId2131822599 = 2131822599;

  public static final int stringId2131822600 = 2131822600;

  public static final int stringId2131822601 = 2131822601;

  public static final int stringId2131822602 = 2131822602;

  public static final int stringId2131822603 = 2131822603;

  public static final int stringId2131822604 = 2131822604;

  public static final int stringId2131822605 = 2131822605;

  public static final int stringId2131822606 = 2131822606;

  public static final int stringId2131822607 = 2131822607;

  public static final int stringId2131822608 = 2131822608;

  /**
   * This last entry closes the run at 2131822609. Counting from the base, (2131822609 -
   * 2131822092) + 1 = 518 constants are declared, one per field line. A new entry placed after it
   * would keep the sequence unbroken only if it used 2131822610 for both its name and its value.
   */
  public static final int stringId2131822609 = 2131822609;
}
