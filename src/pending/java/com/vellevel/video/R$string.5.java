/*
 * Holds a flat table of named int constants in com.vellevel.video, with no methods, no mutable
 * state and no order of calls to respect. Callers read a field by name and get a fixed int. The
 * values climb by one from 2131822543 to 2131823042, in the order the names sort as text rather
 * than by the numbers in their suffixes. Each field is a static final int with a literal
 * initializer, so it is a compile-time constant: javac copies the value into every class that
 * reads it, and a changed value reaches those classes only after they are recompiled too.
 */
package com.vellevel.video;

/*
 * String resource identifier constants.
 */
public final class R$string {
	
    /**
     * This first constant sets the base of the run, and every later value is this one plus the
     * field's position in the declaration order. For example, string_1998 is the sixth field, so
     * its value is 2131822543 + 5 = 2131822548. A field inserted anywhere would shift all later
     * values by one unless the others were renumbered to match.
     */
    public static final int string_1993 = 2131822543;
    public static final int string_1994 = 2131822544;
    public static final int string_1995 = 2131822545;
    public static final int string_1996 = 2131822546;
    public static final int string_1997 = 2131822547;
    public static final int string_1998 = 2131822548;
    /**
     * No field uses suffix 1999, and no value is skipped for it: string_1998 holds 2131822548 and
     * string_2000 takes the very next value, 2131822549. A gap in the names never leaves a gap in
     * the values anywhere in this class.
     */
    public static final int string_2000 = 2131822549;
    /**
     * The order follows the names compared character by character, not their numeric size.
     * string_2000001 sorts right after string_2000 because it begins with the same text and is
     * longer, so it gets 2131822549 + 1 = 2131822550, even though its suffix is far larger than
     * 2001.
     */
    public static final int string_2000001 = 2131822550;
    public static final int string_2000002 = 2131822551;
    public static final int string_2000003 = 2131822552;
    /**
     * The suffix jumps from 2000003 to 2000125, but the value only steps from 2131822552 to
     * 2131822553. This is the same rule again: only the relative order of the names counts, never
     * the distance between their suffix numbers.
     */
    public static final int string_2000125 = 2131822553;
    public static final int string_2000126 = 2131822554;
    public static final int string_2000127 = 2131822555;
    public static final int string_2000128 = 2131822556;
    public static final int string_2000129 = 2131822557;
    public static final int string_2000130 = 2131822558;
    public static final int string_2000131 = 2131822559;
    public static final int string_2000132 = 2131822560;
    public static final int string_2000133 = 2131822561;
    public static final int string_2000134 = 2131822562;
    public static final int string_2000135 = 2131822563;
    public static final int string_2000136 = 2131822564;
    public static final int string_2000137 = 2131822565;
    /**
     * string_2001 comes only after the whole string_2000xxx group because the text "2000" sorts
     * before "2001". The last long-suffix field, string_2000137, holds 2131822565, so this field
     * gets 2131822566.
     */
    public static final int string_2001 = 2131822566;
    /**
     * No field uses suffix 2002, and string_2003 follows string_2001 directly as 2131822566 + 1 =
     * 2131822567.
     */
    public static final int string_2003 = 2131822567;
    public static final int string_2004 = 2131822568;
    public static final int string_2005 = 2131822569;
    public static final int string_2006 = 2131822570;
    public static final int string_2007 = 2131822571;
    public static final int string_2008 = 2131822572;
    public static final int string_2009 = 2131822573;
    public static final int string_2010 = 2131822574;
    public static final int string_2011 = 2131822575;
    public static final int string_2012 = 2131822576;
    public static final int string_2013 = 2131822577;
    public static final int string_2014 = 2131822578;
    public static final int string_2015 = 2131822579;
    public static final int string_2016 = 2131822580;
    public static final int string_2017 = 2131822581;
    public static final int string_2018 = 2131822582;
    public static final int string_2019 = 2131822583;
    public static final int string_2020 = 2131822584;
    public static final int string_2021 = 2131822585;
    public static final int string_2022 = 2131822586;
    public static final int string_2023 = 2131822587;
    public static final int string_2024 = 2131822588;
    public static final int string_2025 = 2131822589;
    /**
     * Suffix 2026 has no field, so string_2027 takes 2131822590, one past string_2025's
     * 2131822589. The same holds where suffixes 2040, 2048, 2052 and 2054 are absent below.
     */
    public static final int string_2027 = 2131822590;
    public static final int string_2028 = 2131822591;
    public static final int string_2029 = 2131822592;
    public static final int string_2030 = 2131822593;
    public static final int string_2031 = 2131822594;
    public static final int string_2032 = 2131822595;
    public static final int string_2033 = 2131822596;
    public static final int string_2034 = 2131822597;
    public static final int string_2035 = 2131822598;
    public static final int string_2036 = 2131822599;
    public static final int string_2037 = 2131822600;
    public static final int string_2038 = 2131822601;
    public static final int string_2039 = 2131822602;
    public static final int string_2041 = 2131822603;
    public static final int string_2042 = 2131822604;
    public static final int string_2043 = 2131822605;
    public static final int string_2044 = 2131822606;
    public static final int string_2045 = 2131822607;
    public static final int string_2046 = 2131822608;
    public static final int string_2047 = 2131822609;
    public static final int string_2049 = 2131822610;
    public static final int string_2050 = 2131822611;
    public static final int string_2051 = 2131822612;
    public static final int string_2053 = 2131822613;
    public static final int string_2055 = 2131822614;
    public static final int string_2056 = 2131822615;
    public static final int string_2057 = 2131822616;
    public static final int string_2058 = 2131822617;
    public static final int string_2059 = 2131822618;
    public static final int string_2060 = 2131822619;
    public static final int string_2061 = 2131822620;
    public static final int string_2062 = 2131822621;
    public static final int string_2063 = 2131822622;
    public static final int string_2064 = 2131822623;
    public static final int string_2065 = 2131822624;
    public static final int string_2066 = 2131822625;
    public static final int string_2067 = 2131822626;
    public static final int string_2068 = 2131822627;
    public static final int string_2069 = 2131822628;
    public static final int string_2070 = 2131822629;
    public static final int string_2071 = 2131822630;
    public static final int string_2072 = 2131822631;
    public static final int string_2073 = 2131822632;
    public static final int string_2074 = 2131822633;
    public static final int string_2075 = 2131822634;
    public static final int string_2076 = 2131822635;
    public static final int string_2077 = 2131822636;
    public static final int string_2078 = 2131822637;
    public static final int string_2079 = 2131822638;
    public static final int string_2080 = 2131822639;
    public static final int string_2081 = 2131822640;
    public static final int string_2082 = 2131822641;
    public static final int string_2083 = 2131822642;
    public static final int string_2084 = 2131822643;
    public static final int string_2085 = 2131822644;
    public static final int string_2086 = 2131822645;
    public static final int string_2087 = 2131822646;
    public static final int string_2088 = 2131822647;
    public static final int string_2089 = 2131822648;
    public static final int string_2090 = 2131822649;
    public static final int string_2091 = 2131822650;
    public static final int string_2092 = 2131822651;
    public static final int string_2093 = 2131822652;
    public static final int string_2094 = 2131822653;
    public static final int string_2095 = 2131822654;
    public static final int string_2096 = 2131822655;
    public static final int string_2097 = 2131822656;
    public static final int string_2098 = 2131822657;
    public static final int string_2099 = 2131822658;
    public static final int string_2100 = 2131822659;
    public static final int string_2101 = 2131822660;
    public static final int string_2102 = 2131822661;
    public static final int string_2103 = 2131822662;
    public static final int string_2104 = 2131822663;
    public static final int string_2105 = 2131822664;
    public static final int string_2106 = 2131822665;
    public static final int string_2107 = 2131822666;
    public static final int string_2108 = 2131822667;
    public static final int string_2109 = 2131822668;
    /**
     * After string_2109 at 2131822668, the suffix 2110 is absent and string_2111 takes 2131822669.
     */
    public static final int string_2111 = 2131822669;
    public static final int string_2112 = 2131822670;
    public static final int string_2113 = 2131822671;
    public static final int string_2114 = 2131822672;
    public static final int string_2115 = 2131822673;
    public static final int string_2116 = 2131822674;
    public static final int string_2117 = 2131822675;
    public static final int string_2118 = 2131822676;
    /**
     * Suffixes 2119 through 2121 have no fields. string_2118 holds 2131822676 and string_2122
     * holds 2131822677, so the three-number hole in the names costs no values.
     */
    public static final int string_2122 = 2131822677;
    public static final int string_2123 = 2131822678;
    public static final int string_2124 = 2131822679;
    public static final int string_2125 = 2131822680;
    public static final int string_2126 = 2131822681;
    public static final int string_2127 = 2131822682;
    public static final int string_2128 = 2131822683;
    public static final int string_2129 = 2131822684;
    public static final int string_2130 = 2131822685;
    public static final int string_2131 = 2131822686;
    public static final int string_2132 = 2131822687;
    public static final int string_2133 = 2131822688;
    public static final int string_2134 = 2131822689;
    public static final int string_2135 = 2131822690;
    public static final int string_2136 = 2131822691;
    public static final int string_2137 = 2131822692;
    public static final int string_2138 = 2131822693;
    public static final int string_2139 = 2131822694;
    public static final int string_2140 = 2131822695;
    public static final int string_2141 = 2131822696;
    public static final int string_2142 = 2131822697;
    public static final int string_2143 = 2131822698;
    public static final int string_2144 = 2131822699;
    public static final int string_2145 = 2131822700;
    public static final int string_2146 = 2131822701;
    public static final int string_2147 = 2131822702;
    public static final int string_2148 = 2131822703;
    public static final int string_2149 = 2131822704;
    public static final int string_2150 = 2131822705;
    public static final int string_2151 = 2131822706;
    public static final int string_2152 = 2131822707;
    public static final int string_2153 = 2131822708;
    public static final int string_2154 = 2131822709;
    public static final int string_2155 = 2131822710;
    public static final int string_2156 = 2131822711;
    public static final int string_2157 = 2131822712;
    public static final int string_2158 = 2131822713;
    public static final int string_2159 = 2131822714;
    public static final int string_2160 = 2131822715;
    public static final int string_2161 = 2131822716;
    /**
     * The suffixes leap from 2161 to 2201, a run of 39 unused numbers, yet the value moves only
     * from 2131822716 to 2131822717. Any count of fields worked out from suffix ranges would
     * therefore be wrong here. Counting values gives the true size of each stretch.
     */
    public static final int string_2201 = 2131822717;
    public static final int string_2202 = 2131822718;
    public static final int string_2203 = 2131822719;
    public static final int string_2204 = 2131822720;
    public static final int string_2205 = 2131822721;
    public static final int string_2206 = 2131822722;
    public static final int string_2207 = 2131822723;
    public static final int string_2208 = 2131822724;
    public static final int string_2209 = 2131822725;
    public static final int string_2210 = 2131822726;
    public static final int string_2211 = 2131822727;
    public static final int string_2212 = 2131822728;
    public static final int string_2213 = 2131822729;
    public static final int string_2214 = 2131822730;
    public static final int string_2215 = 2131822731;
    public static final int string_2216 = 2131822732;
    public static final int string_2217 = 2131822733;
    public static final int string_2218 = 2131822734;
    public static final int string_2219 = 2131822735;
    public static final int string_2220 = 2131822736;
    public static final int string_2221 = 2131822737;
    public static final int string_2222 = 2131822738;
    /**
     * Suffix 2223 is absent, so string_2224 follows string_2222 at 2131822738 + 1 = 2131822739.
     */
    public static final int string_2224 = 2131822739;
    public static final int string_2225 = 2131822740;
    public static final int string_2226 = 2131822741;
    public static final int string_2227 = 2131822742;
    public static final int string_2228 = 2131822743;
    public static final int string_2229 = 2131822744;
    public static final int string_2230 = 2131822745;
    public static final int string_2231 = 2131822746;
    public static final int string_2232 = 2131822747;
    public static final int string_2233 = 2131822748;
    public static final int string_2234 = 2131822749;
    public static final int string_2235 = 2131822750;
    public static final int string_2236 = 2131822751;
    public static final int string_2237 = 2131822752;
    public static final int string_2238 = 2131822753;
    public static final int string_2239 = 2131822754;
    public static final int string_2240 = 2131822755;
    public static final int string_2241 = 2131822756;
    public static final int string_2242 = 2131822757;
    public static final int string_2243 = 2131822758;
    public static final int string_2244 = 2131822759;
    public static final int string_2245 = 2131822760;
    public static final int string_2246 = 2131822761;
    /**
     * Suffix 2247 is absent, and string_2248 takes 2131822762, one past string_2246.
     */
    public static final int string_2248 = 2131822762;
    public static final int string_2249 = 2131822763;
    public static final int string_2250 = 2131822764;
    public static final int string_2251 = 2131822765;
    public static final int string_2252 = 2131822766;
    public static final int string_2253 = 2131822767;
    public static final int string_2254 = 2131822768;
    public static final int string_2255 = 2131822769;
    public static final int string_2256 = 2131822770;
    public static final int string_2257 = 2131822771;
    public static final int string_2258 = 2131822772;
    public static final int string_2259 = 2131822773;
    public static final int string_2260 = 2131822774;
    public static final int string_2261 = 2131822775;
    public static final int string_2262 = 2131822776;
    public static final int string_2263 = 2131822777;
    public static final int string_2264 = 2131822778;
    public static final int string_2265 = 2131822779;
    public static final int string_2266 = 2131822780;
    public static final int string_2267 = 2131822781;
    public static final int string_2268 = 2131822782;
    public static final int string_2269 = 2131822783;
    public static final int string_2270 = 2131822784;
    public static final int string_2271 = 2131822785;
    public static final int string_2272 = 2131822786;
    public static final int string_2273 = 2131822787;
    public static final int string_2274 = 2131822788;
    public static final int string_2275 = 2131822789;
    public static final int string_2276 = 2131822790;
    public static final int string_2277 = 2131822791;
    public static final int string_2278 = 2131822792;
    public static final int string_2279 = 2131822793;
    public static final int string_2280 = 2131822794;
    /**
     * Suffix 2281 is absent. string_2280 ends at 2131822794, and string_2282 continues at
     * 2131822795.
     */
    public static final int string_2282 = 2131822795;
    public static final int string_2283 = 2131822796;
    public static final int string_2284 = 2131822797;
    public static final int string_2285 = 2131822798;
    public static final int string_2286 = 2131822799;
    public static final int string_2287 = 2131822800;
    public static final int string_2288 = 2131822801;
    public static final int string_2289 = 2131822802;
    public static final int string_2290 = 2131822803;
    /**
     * Both 2291 and 2292 are absent, so string_2293 takes 2131822804, one past string_2290's
     * 2131822803.
     */
    public static final int string_2293 = 2131822804;
    public static final int string_2294 = 2131822805;
    public static final int string_2295 = 2131822806;
    public static final int string_2296 = 2131822807;
    public static final int string_2297 = 2131822808;
    public static final int string_2298 = 2131822809;
    public static final int string_2299 = 2131822810;
    public static final int string_2300 = 2131822811;
    public static final int string_2301 = 2131822812;
    public static final int string_2302 = 2131822813;
    public static final int string_2303 = 2131822814;
    public static final int string_2304 = 2131822815;
    public static final int string_2305 = 2131822816;
    public static final int string_2306 = 2131822817;
    public static final int string_2307 = 2131822818;
    public static final int string_2308 = 2131822819;
    public static final int string_2309 = 2131822820;
    public static final int string_2310 = 2131822821;
    public static final int string_2311 = 2131822822;
    public static final int string_2312 = 2131822823;
    public static final int string_2313 = 2131822824;
    public static final int string_2314 = 2131822825;
    public static final int string_2315 = 2131822826;
    public static final int string_2316 = 2131822827;
    public static final int string_2317 = 2131822828;
    public static final int string_2318 = 2131822829;
    public static final int string_2319 = 2131822830;
    public static final int string_2320 = 2131822831;
    public static final int string_2321 = 2131822832;
    public static final int string_2322 = 2131822833;
    public static final int string_2323 = 2131822834;
    public static final int string_2324 = 2131822835;
    public static final int string_2325 = 2131822836;
    /**
     * Suffix 2326 is absent, and string_2327 continues at 2131822837.
     */
    public static final int string_2327 = 2131822837;
    public static final int string_2328 = 2131822838;
    public static final int string_2329 = 2131822839;
    public static final int string_2330 = 2131822840;
    public static final int string_2331 = 2131822841;
    public static final int string_2332 = 2131822842;
    public static final int string_2333 = 2131822843;
    public static final int string_2334 = 2131822844;
    public static final int string_2335 = 2131822845;
    public static final int string_2336 = 2131822846;
    public static final int string_2337 = 2131822847;
    public static final int string_2338 = 2131822848;
    public static final int string_2339 = 2131822849;
    public static final int string_2340 = 2131822850;
    public static final int string_2341 = 2131822851;
    public static final int string_2342 = 2131822852;
    public static final int string_2343 = 2131822853;
    public static final int string_2344 = 2131822854;
    public static final int string_2345 = 2131822855;
    public static final int string_2346 = 2131822856;
    public static final int string_2347 = 2131822857;
    public static final int string_2348 = 2131822858;
    /**
     * Suffixes 2349 through 2351 are absent. string_2348 holds 2131822858, and string_2352 holds
     * the next value, 2131822859.
     */
    public static final int string_2352 = 2131822859;
    public static final int string_2353 = 2131822860;
    public static final int string_2354 = 2131822861;
    public static final int string_2355 = 2131822862;
    public static final int string_2356 = 2131822863;
    public static final int string_2357 = 2131822864;
    public static final int string_2358 = 2131822865;
    public static final int string_2359 = 2131822866;
    /**
     * Suffixes 2360 and 2361 are absent, so string_2362 follows string_2359 as 2131822866 + 1 =
     * 2131822867.
     */
    public static final int string_2362 = 2131822867;
    public static final int string_2363 = 2131822868;
    public static final int string_2364 = 2131822869;
    public static final int string_2365 = 2131822870;
    public static final int string_2366 = 2131822871;
    public static final int string_2367 = 2131822872;
    public static final int string_2368 = 2131822873;
    public static final int string_2369 = 2131822874;
    public static final int string_2370 = 2131822875;
    public static final int string_2371 = 2131822876;
    public static final int string_2372 = 2131822877;
    public static final int string_2373 = 2131822878;
    public static final int string_2374 = 2131822879;
    public static final int string_2375 = 2131822880;
    public static final int string_2376 = 2131822881;
    public static final int string_2377 = 2131822882;
    public static final int string_2378 = 2131822883;
    public static final int string_2379 = 2131822884;
    public static final int string_2380 = 2131822885;
    public static final int string_2381 = 2131822886;
    public static final int string_2382 = 2131822887;
    public static final int string_2383 = 2131822888;
    public static final int string_2384 = 2131822889;
    public static final int string_2385 = 2131822890;
    public static final int string_2386 = 2131822891;
    public static final int string_2387 = 2131822892;
    public static final int string_2388 = 2131822893;
    public static final int string_2389 = 2131822894;
    public static final int string_2390 = 2131822895;
    public static final int string_2391 = 2131822896;
    public static final int string_2392 = 2131822897;
    public static final int string_2393 = 2131822898;
    public static final int string_2394 = 2131822899;
    public static final int string_2395 = 2131822900;
    public static final int string_2396 = 2131822901;
    public static final int string_2397 = 2131822902;
    public static final int string_2398 = 2131822903;
    public static final int string_2399 = 2131822904;
    public static final int string_2400 = 2131822905;
    public static final int string_2401 = 2131822906;
    public static final int string_2402 = 2131822907;
    public static final int string_2403 = 2131822908;
    public static final int string_2404 = 2131822909;
    public static final int string_2405 = 2131822910;
    public static final int string_2406 = 2131822911;
    public static final int string_2407 = 2131822912;
    public static final int string_2408 = 2131822913;
    public static final int string_2409 = 2131822914;
    public static final int string_2410 = 2131822915;
    public static final int string_2411 = 2131822916;
    public static final int string_2412 = 2131822917;
    public static final int string_2413 = 2131822918;
    public static final int string_2414 = 2131822919;
    public static final int string_2415 = 2131822920;
    public static final int string_2416 = 2131822921;
    public static final int string_2417 = 2131822922;
    public static final int string_2418 = 2131822923;
    public static final int string_2419 = 2131822924;
    public static final int string_2420 = 2131822925;
    public static final int string_2421 = 2131822926;
    public static final int string_2422 = 2131822927;
    public static final int string_2423 = 2131822928;
    public static final int string_2424 = 2131822929;
    public static final int string_2425 = 2131822930;
    public static final int string_2426 = 2131822931;
    public static final int string_2427 = 2131822932;
    public static final int string_2428 = 2131822933;
    public static final int string_2429 = 2131822934;
    public static final int string_2430 = 2131822935;
    public static final int string_2431 = 2131822936;
    public static final int string_2432 = 2131822937;
    public static final int string_2433 = 2131822938;
    public static final int string_2434 = 2131822939;
    public static final int string_2435 = 2131822940;
    public static final int string_2436 = 2131822941;
    public static final int string_2437 = 2131822942;
    public static final int string_2438 = 2131822943;
    public static final int string_2439 = 2131822944;
    public static final int string_2440 = 2131822945;
    public static final int string_2441 = 2131822946;
    public static final int string_2442 = 2131822947;
    public static final int string_2443 = 2131822948;
    public static final int string_2444 = 2131822949;
    public static final int string_2445 = 2131822950;
    public static final int string_2446 = 2131822951;
    public static final int string_2447 = 2131822952;
    public static final int string_2448 = 2131822953;
    public static final int string_2449 = 2131822954;
    public static final int string_2450 = 2131822955;
    public static final int string_2451 = 2131822956;
    public static final int string_2452 = 2131822957;
    public static final int string_2453 = 2131822958;
    public static final int string_2454 = 2131822959;
    /**
     * Suffix 2455 is absent, and string_2456 takes 2131822960, one past string_2454. The same
     * single-step rule covers the absent 2462 and 2472 further down.
     */
    public static final int string_2456 = 2131822960;
    public static final int string_2457 = 2131822961;
    public static final int string_2458 = 2131822962;
    public static final int string_2459 = 2131822963;
    public static final int string_2460 = 2131822964;
    public static final int string_2461 = 2131822965;
    public static final int string_2463 = 2131822966;
    public static final int string_2464 = 2131822967;
    public static final int string_2465 = 2131822968;
    public static final int string_2466 = 2131822969;
    public static final int string_2467 = 2131822970;
    public static final int string_2468 = 2131822971;
    public static final int string_2469 = 2131822972;
    public static final int string_2470 = 2131822973;
    public static final int string_2471 = 2131822974;
    public static final int string_2473 = 2131822975;
    public static final int string_2474 = 2131822976;
    public static final int string_2475 = 2131822977;
    public static final int string_2476 = 2131822978;
    public static final int string_2477 = 2131822979;
    public static final int string_2478 = 2131822980;
    public static final int string_2479 = 2131822981;
    /**
     * This is the only name in the run with a second underscore part. Compared as text,
     * string_2480_1 sorts after string_2479 and before string_2481, since its character after
     * "248" is '0' and theirs is '1'. It therefore sits at 2131822981 + 1 = 2131822982, and
     * string_2481 follows at 2131822983. No plain string_2480 field exists.
     */
    public static final int string_2480_1 = 2131822982;
    public static final int string_2481 = 2131822983;
    public static final int string_2482 = 2131822984;
    public static final int string_2483 = 2131822985;
    /**
     * Suffix 2484 is absent, and string_2485 takes 2131822986, one past string_2483.
     */
    public static final int string_2485 = 2131822986;
    public static final int string_2486 = 2131822987;
    public static final int string_2487 = 2131822988;
    public static final int string_2488 = 2131822989;
    public static final int string_2489 = 2131822990;
    public static final int string_2490 = 2131822991;
    public static final int string_2491 = 2131822992;
    public static final int string_2492 = 2131822993;
	
	/**
	 * From here on the fields are spread out with blank lines, and some are indented with a tab
	 * and others with spaces. That layout has no effect on the values, which keep stepping by one:
	 * string_2492 ends the dense block at 2131822993 and this field is 2131822994.
	 */
	public static final int string_2493 = 2131822994;
	
    public static final int string_2494 = 2131822995;
	
    public static final int string_2495 = 2131822996;
	
    public static final int string_2496 = 2131822997;
	
    public static final int string_2497 = 2131822998;
	
    public static final int string_2498 = 2131822999;
	
    public static final int string_2499 = 2131823000;
	
    /**
     * This field's name reads 2500, but it holds 2131823001 only because of its position, as the
     * 459th field counted from the base. Its suffix plays no part in working out the value.
     */
    public static final int string_2500 = 2131823001;
	
    public static final int string_2501 = 2131823002;
	
    public static final int string_2502 = 2131823003;
	
    public static final int string_2503 = 2131823004;
	
    public static final int string_2504 = 2131823005;
	
    public static final int string_2505 = 2131823006;
	
    public static final int string_2506 = 2131823007;
	
    public static final int string_2507 = 2131823008;
	
    public static final int string_2508 = 2131823009;
	
    public static final int string_2509 = 2131823010;
	
    public static final int string_2510 = 2131823011;
	
    public static final int string_2511 = 2131823012;
	
    public static final int string_2512 = 2131823013;
	
	/**
	 * This field and the next sit on adjacent lines without a blank line between them, unlike
	 * their neighbours. They hold 2131823014 and 2131823015, still one apart.
	 */
	public static final int string_2513 = 2131823014;
    public static final int string_2514 = 2131823015;
	
    public static final int string_2515 = 2131823016;
	
    public static final int string_2516 = 2131823017;
	
    public static final int string_2517 = 2131823018;
	
    public static final int string_2518 = 2131823019;
	
    public static final int string_2519 = 2131823020;
	
    public static final int string_2520 = 2131823021;
	
    public static final int string_2521 = 2131823022;
	
    public static final int string_2522 = 2131823023;
	
    public static final int string_2523 = 2131823024;
	
    public static final int string_2524 = 2131823025;
	
    public static final int string_2525 = 2131823026;
	
    public static final int string_2526 = 2131823027;
	
    public static final int string_2527 = 2131823028;
	
    public static final int string_2528 = 2131823029;
	
    /**
     * Suffix 2529 is absent, so string_2530 takes 2131823030, one past string_2528's 2131823029.
     */
    public static final int string_2530 = 2131823030;
	
	public static final int string_2531 = 2131823031;
	
    public static final int string_2532 = 2131823032;
	
    public static final int string_2533 = 2131823033;
	
    public static final int string_2534 = 2131823034;
	
    public static final int string_2536 = 2131823035;
	
    /**
     * Suffixes 2537 through 2541 are absent, yet the value moves only from string_2536's
     * 2131823035 to 2131823042 - 6 = 2131823036. Reading the values from the end of the run back
     * confirms that no value is skipped.
     */
    public static final int string_2542 = 2131823036;
	
    public static final int string_2543 = 2131823037;
	
    public static final int string_2544 = 2131823038;
	
    public static final int string_2545 = 2131823039;
	
    public static final int string_2546 = 2131823040;
	
    public static final int string_2547 = 2131823041;
	
    /**
     * This last field closes the run at 2131823042, which is 499 past the base of 2131822543. All
     * values stay well below Integer.MAX_VALUE of 2147483647, so adding more fields in the same
     * pattern would not overflow an int for a very long way. Because the values rise strictly, no
     * two fields share a value, and any of them can serve as a case label in a switch without
     * clashing.
     */
    public static final int string_2548 = 2131823042;
}
