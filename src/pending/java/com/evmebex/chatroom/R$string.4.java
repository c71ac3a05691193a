/*
 * Holds a fixed table of integer constants, one per string entry, in the shape of Android's
 * R.string holder, where each int field names one string resource. The fields carry no logic and
 * share no mutable state: code reads a field and passes the int on, so the only things to keep
 * true are the values themselves. The 489 values form one unbroken run from 2131822498 to
 * 2131822986. Each value is one more than the value on the line above, and the run follows the
 * text order of the field names rather than their numeric order.
 */
package com.evmebex.chatroom;

/**
 * The class is final, so it cannot be subclassed. Every member is a static constant, so callers
 * reach the values through the class name and never need an instance. The dollar sign is a legal
 * character in a Java identifier, so source code can refer to this class as R$string directly.
 */
public final class R$string {
	/**
	 * Each field is a static final int with a literal initializer, which makes it a compile-time
	 * constant under Java rules. Classes that read it copy the number into their own code when
	 * they are compiled. If a value here changes, every class that reads it must be recompiled, or
	 * it keeps the old number. The run starts here at 2131822498. Counting 489 fields with a step
	 * of one reaches 2131822986 on the last line, which shows there are no gaps and no repeated
	 * values in the class.
	 */
	public static final int stringId1946 = 2131822498;
	public static final int stringId1947 = 2131822499;
	public static final int stringId1948 = 2131822500;
	public static final int stringId1949 = 2131822501;
	public static final int stringId1950 = 2131822502;
	public static final int stringId1951 = 2131822503;
	public static final int stringId1952 = 2131822504;
	public static final int stringId1953 = 2131822505;
	public static final int stringId1954 = 2131822506;
	public static final int stringId1955 = 2131822507;
	public static final int stringId1956 = 2131822508;
	public static final int stringId1957 = 2131822509;
	public static final int stringId1958 = 2131822510;
	public static final int stringId1959 = 2131822511;
	public static final int stringId1960 = 2131822512;
	public static final int stringId1961 = 2131822513;
	public static final int stringId1962 = 2131822514;
	public static final int stringId1963 = 2131822515;
	public static final int stringId1964 = 2131822516;
	public static final int stringId1965 = 2131822517;
	public static final int stringId1966 = 2131822518;
	public static final int stringId1967 = 2131822519;
	public static final int stringId1968 = 2131822520;
	public static final int stringId1969 = 2131822521;
	public static final int stringId1970 = 2131822522;
	/**
	 * The name jumps from stringId1970 to stringId1972, with no stringId1971 declared. The value
	 * still rises by exactly one, from 2131822522 to 2131822523. So the digits in a name cannot be
	 * used to work out its value, or the reverse.
	 */
	public static final int stringId1972 = 2131822523;
	public static final int stringId1973 = 2131822524;
	public static final int stringId1974 = 2131822525;
	public static final int stringId1975 = 2131822526;
	public static final int stringId1976 = 2131822527;
	public static final int stringId1977 = 2131822528;
	public static final int stringId1978 = 2131822529;
	/**
	 * The same happens here: stringId1979 is not declared. The value goes from 2131822529 straight
	 * to 2131822530, so a missing name never leaves a hole in the numbers.
	 */
	public static final int stringId1980 = 2131822530;
	public static final int stringId1981 = 2131822531;
	public static final int stringId1982 = 2131822532;
	public static final int stringId1983 = 2131822533;
	public static final int stringId1984 = 2131822534;
	public static final int stringId1985 = 2131822535;
	public static final int stringId1986 = 2131822536;
	public static final int stringId1987 = 2131822537;
	public static final int stringId1988 = 2131822538;
	public static final int stringId1989 = 2131822539;
	public static final int stringId1990 = 2131822540;
	public static final int stringId1991 = 2131822541;
	public static final int stringId1992 = 2131822542;
	public static final int stringId1993 = 2131822543;
	public static final int stringId1994 = 2131822544;
	public static final int stringId1995 = 2131822545;
	public static final int stringId1996 = 2131822546;
	public static final int stringId1997 = 2131822547;
	public static final int stringId1998 = 2131822548;
	/**
	 * stringId2000 gets 2131822549, which is next to stringId1998's 2131822548. No stringId1999
	 * field exists in this class.
	 */
	public static final int stringId2000 = 2131822549;
	/**
	 * The next value, 2131822550, goes to stringId2000001, not to stringId2001. This shows the
	 * order follows the names as text: "stringId2000" is a prefix of "stringId2000001", so it
	 * sorts first, and "stringId2000001" sorts before "stringId2001" because '0' comes before '1'
	 * in the ninth character.
	 */
	public static final int stringId2000001 = 2131822550;
	public static final int stringId2000002 = 2131822551;
	public static final int stringId2000003 = 2131822552;
	/**
	 * The name skips from stringId2000003 to stringId2000125, a jump of 122 in the digits. The
	 * value moves only from 2131822552 to 2131822553, again a step of one.
	 */
	public static final int stringId2000125 = 2131822553;
	public static final int stringId2000126 = 2131822554;
	public static final int stringId2000127 = 2131822555;
	public static final int stringId2000128 = 2131822556;
	public static final int stringId2000129 = 2131822557;
	public static final int stringId2000130 = 2131822558;
	public static final int stringId2000131 = 2131822559;
	public static final int stringId2000132 = 2131822560;
	public static final int stringId2000133 = 2131822561;
	public static final int stringId2000134 = 2131822562;
	public static final int stringId2000135 = 2131822563;
	public static final int stringId2000136 = 2131822564;
	public static final int stringId2000137 = 2131822565;
	/**
	 * stringId2001 comes only after the whole stringId2000xxx group, which ends at stringId2000137
	 * with 2131822565. That confirms the text order: stringId2001 gets 2131822566, seventeen
	 * places after stringId2000's 2131822549. The gap is filled by the seventeen stringId2000xxx
	 * fields between them.
	 */
	public static final int stringId2001 = 2131822566;
	/**
	 * stringId2002 is not declared. stringId2003 takes 2131822567, one above stringId2001.
	 */
	public static final int stringId2003 = 2131822567;
	public static final int stringId2004 = 2131822568;
	public static final int stringId2005 = 2131822569;
	public static final int stringId2006 = 2131822570;
	public static final int stringId2007 = 2131822571;
	public static final int stringId2008 = 2131822572;
	public static final int stringId2009 = 2131822573;
	public static final int stringId2010 = 2131822574;
	public static final int stringId2011 = 2131822575;
	public static final int stringId2012 = 2131822576;
	public static final int stringId2013 = 2131822577;
	public static final int stringId2014 = 2131822578;
	public static final int stringId2015 = 2131822579;
	public static final int stringId2016 = 2131822580;
	public static final int stringId2017 = 2131822581;
	public static final int stringId2018 = 2131822582;
	public static final int stringId2019 = 2131822583;
	public static final int stringId2020 = 2131822584;
	public static final int stringId2021 = 2131822585;
	public static final int stringId2022 = 2131822586;
	public static final int stringId2023 = 2131822587;
	public static final int stringId2024 = 2131822588;
	public static final int stringId2025 = 2131822589;
	/**
	 * After stringId2025 (2131822589) comes stringId2027 (2131822590), skipping stringId2026 while
	 * the value steps by one.
	 */
	public static final int stringId2027 = 2131822590;
	public static final int stringId2028 = 2131822591;
	public static final int stringId2029 = 2131822592;
	public static final int stringId2030 = 2131822593;
	public static final int stringId2031 = 2131822594;
	public static final int stringId2032 = 2131822595;
	public static final int stringId2033 = 2131822596;
	public static final int stringId2034 = 2131822597;
	public static final int stringId2035 = 2131822598;
	public static final int stringId2036 = 2131822599;
	public static final int stringId2037 = 2131822600;
	public static final int stringId2038 = 2131822601;
	public static final int stringId2039 = 2131822602;
	/**
	 * The name skips stringId2040. stringId2041 takes 2131822603, one above stringId2039's
	 * 2131822602.
	 */
	public static final int stringId2041 = 2131822603;
	public static final int stringId2042 = 2131822604;
	public static final int stringId2043 = 2131822605;
	public static final int stringId2044 = 2131822606;
	public static final int stringId2045 = 2131822607;
	public static final int stringId2046 = 2131822608;
	public static final int stringId2047 = 2131822609;
	/**
	 * stringId2048 is absent, so stringId2049 directly follows stringId2047, with 2131822610 after
	 * 2131822609.
	 */
	public static final int stringId2049 = 2131822610;
	public static final int stringId2050 = 2131822611;
	public static final int stringId2051 = 2131822612;
	/**
	 * A single missing name, stringId2052, sits between stringId2051 and stringId2053. The values
	 * 2131822612 and 2131822613 are still neighbours.
	 */
	public static final int stringId2053 = 2131822613;
	/**
	 * stringId2054 is also absent. stringId2055 takes 2131822614, so two close gaps in the names
	 * cost nothing in the values.
	 */
	public static final int stringId2055 = 2131822614;
	public static final int stringId2056 = 2131822615;
	public static final int stringId2057 = 2131822616;
	public static final int stringId2058 = 2131822617;
	public static final int stringId2059 = 2131822618;
	public static final int stringId2060 = 2131822619;
	public static final int stringId2061 = 2131822620;
	public static final int stringId2062 = 2131822621;
	public static final int stringId2063 = 2131822622;
	public static final int stringId2064 = 2131822623;
	public static final int stringId2065 = 2131822624;
	public static final int stringId2066 = 2131822625;
	public static final int stringId2067 = 2131822626;
	public static final int stringId2068 = 2131822627;
	public static final int stringId2069 = 2131822628;
	public static final int stringId2070 = 2131822629;
	public static final int stringId2071 = 2131822630;
	public static final int stringId2072 = 2131822631;
	public static final int stringId2073 = 2131822632;
	public static final int stringId2074 = 2131822633;
	public static final int stringId2075 = 2131822634;
	public static final int stringId2076 = 2131822635;
	public static final int stringId2077 = 2131822636;
	public static final int stringId2078 = 2131822637;
	public static final int stringId2079 = 2131822638;
	public static final int stringId2080 = 2131822639;
	public static final int stringId2081 = 2131822640;
	public static final int stringId2082 = 2131822641;
	public static final int stringId2083 = 2131822642;
	public static final int stringId2084 = 2131822643;
	public static final int stringId2085 = 2131822644;
	public static final int stringId2086 = 2131822645;
	public static final int stringId2087 = 2131822646;
	public static final int stringId2088 = 2131822647;
	public static final int stringId2089 = 2131822648;
	public static final int stringId2090 = 2131822649;
	public static final int stringId2091 = 2131822650;
	public static final int stringId2092 = 2131822651;
	public static final int stringId2093 = 2131822652;
	public static final int stringId2094 = 2131822653;
	public static final int stringId2095 = 2131822654;
	public static final int stringId2096 = 2131822655;
	public static final int stringId2097 = 2131822656;
	public static final int stringId2098 = 2131822657;
	public static final int stringId2099 = 2131822658;
	public static final int stringId2100 = 2131822659;
	public static final int stringId2101 = 2131822660;
	public static final int stringId2102 = 2131822661;
	public static final int stringId2103 = 2131822662;
	public static final int stringId2104 = 2131822663;
	public static final int stringId2105 = 2131822664;
	public static final int stringId2106 = 2131822665;
	public static final int stringId2107 = 2131822666;
	public static final int stringId2108 = 2131822667;
	public static final int stringId2109 = 2131822668;
	/**
	 * stringId2110 is not declared. stringId2111 takes 2131822669, one above stringId2109's
	 * 2131822668.
	 */
	public static final int stringId2111 = 2131822669;
	public static final int stringId2112 = 2131822670;
	public static final int stringId2113 = 2131822671;
	public static final int stringId2114 = 2131822672;
	public static final int stringId2115 = 2131822673;
	public static final int stringId2116 = 2131822674;
	public static final int stringId2117 = 2131822675;
	public static final int stringId2118 = 2131822676;
	/**
	 * The names jump four, from stringId2118 to stringId2122, skipping three names. The values go
	 * from 2131822676 to 2131822677, so the numbers stay dense whatever the names do.
	 */
	public static final int stringId2122 = 2131822677;
	public static final int stringId2123 = 2131822678;
	public static final int stringId2124 = 2131822679;
	public static final int stringId2125 = 2131822680;
	public static final int stringId2126 = 2131822681;
	public static final int stringId2127 = 2131822682;
	public static final int stringId2128 = 2131822683;
	public static final int stringId2129 = 2131822684;
	public static final int stringId2130 = 2131822685;
	public static final int stringId2131 = 2131822686;
	public static final int stringId2132 = 2131822687;
	public static final int stringId2133 = 2131822688;
	public static final int stringId2134 = 2131822689;
	public static final int stringId2135 = 2131822690;
	public static final int stringId2136 = 2131822691;
	public static final int stringId2137 = 2131822692;
	public static final int stringId2138 = 2131822693;
	public static final int stringId2139 = 2131822694;
	public static final int stringId2140 = 2131822695;
	public static final int stringId2141 = 2131822696;
	public static final int stringId2142 = 2131822697;
	public static final int stringId2143 = 2131822698;
	public static final int stringId2144 = 2131822699;
	public static final int stringId2145 = 2131822700;
	public static final int stringId2146 = 2131822701;
	public static final int stringId2147 = 2131822702;
	public static final int stringId2148 = 2131822703;
	public static final int stringId2149 = 2131822704;
	public static final int stringId2150 = 2131822705;
	public static final int stringId2151 = 2131822706;
	public static final int stringId2152 = 2131822707;
	public static final int stringId2153 = 2131822708;
	public static final int stringId2154 = 2131822709;
	public static final int stringId2155 = 2131822710;
	public static final int stringId2156 = 2131822711;
	public static final int stringId2157 = 2131822712;
	public static final int stringId2158 = 2131822713;
	public static final int stringId2159 = 2131822714;
	public static final int stringId2160 = 2131822715;
	public static final int stringId2161 = 2131822716;
	/**
	 * The biggest jump in the run happens here, from stringId2161 to stringId2201. Thirty-nine
	 * names are skipped, but the value moves only from 2131822716 to 2131822717.
	 */
	public static final int stringId2201 = 2131822717;
	public static final int stringId2202 = 2131822718;
	public static final int stringId2203 = 2131822719;
	public static final int stringId2204 = 2131822720;
	public static final int stringId2205 = 2131822721;
	public static final int stringId2206 = 2131822722;
	public static final int stringId2207 = 2131822723;
	public static final int stringId2208 = 2131822724;
	public static final int stringId2209 = 2131822725;
	public static final int stringId2210 = 2131822726;
	public static final int stringId2211 = 2131822727;
	public static final int stringId2212 = 2131822728;
	public static final int stringId2213 = 2131822729;
	public static final int stringId2214 = 2131822730;
	public static final int stringId2215 = 2131822731;
	public static final int stringId2216 = 2131822732;
	public static final int stringId2217 = 2131822733;
	public static final int stringId2218 = 2131822734;
	public static final int stringId2219 = 2131822735;
	public static final int stringId2220 = 2131822736;
	public static final int stringId2221 = 2131822737;
	public static final int stringId2222 = 2131822738;
	/**
	 * stringId2223 is absent. stringId2224 takes 2131822739, one above stringId2222's 2131822738.
	 */
	public static final int stringId2224 = 2131822739;
	public static final int stringId2225 = 2131822740;
	public static final int stringId2226 = 2131822741;
	public static final int stringId2227 = 2131822742;
	public static final int stringId2228 = 2131822743;
	public static final int stringId2229 = 2131822744;
	public static final int stringId2230 = 2131822745;
	public static final int stringId2231 = 2131822746;
	public static final int stringId2232 = 2131822747;
	public static final int stringId2233 = 2131822748;
	public static final int stringId2234 = 2131822749;
	public static final int stringId2235 = 2131822750;
	public static final int stringId2236 = 2131822751;
	public static final int stringId2237 = 2131822752;
	public static final int stringId2238 = 2131822753;
	public static final int stringId2239 = 2131822754;
	public static final int stringId2240 = 2131822755;
	public static final int stringId2241 = 2131822756;
	public static final int stringId2242 = 2131822757;
	public static final int stringId2243 = 2131822758;
	public static final int stringId2244 = 2131822759;
	public static final int stringId2245 = 2131822760;
	public static final int stringId2246 = 2131822761;
	/**
	 * stringId2247 is skipped. stringId2248 gets 2131822762 right after stringId2246's 2131822761.
	 */
	public static final int stringId2248 = 2131822762;
	public static final int stringId2249 = 2131822763;
	public static final int stringId2250 = 2131822764;
	public static final int stringId2251 = 2131822765;
	public static final int stringId2252 = 2131822766;
	public static final int stringId2253 = 2131822767;
	public static final int stringId2254 = 2131822768;
	public static final int stringId2255 = 2131822769;
	public static final int stringId2256 = 2131822770;
	public static final int stringId2257 = 2131822771;
	public static final int stringId2258 = 2131822772;
	public static final int stringId2259 = 2131822773;
	public static final int stringId2260 = 2131822774;
	public static final int stringId2261 = 2131822775;
	public static final int stringId2262 = 2131822776;
	public static final int stringId2263 = 2131822777;
	public static final int stringId2264 = 2131822778;
	public static final int stringId2265 = 2131822779;
	public static final int stringId2266 = 2131822780;
	public static final int stringId2267 = 2131822781;
	public static final int stringId2268 = 2131822782;
	public static final int stringId2269 = 2131822783;
	public static final int stringId2270 = 2131822784;
	public static final int stringId2271 = 2131822785;
	public static final int stringId2272 = 2131822786;
	public static final int stringId2273 = 2131822787;
	public static final int stringId2274 = 2131822788;
	public static final int stringId2275 = 2131822789;
	public static final int stringId2276 = 2131822790;
	public static final int stringId2277 = 2131822791;
	public static final int stringId2278 = 2131822792;
	public static final int stringId2279 = 2131822793;
	public static final int stringId2280 = 2131822794;
	/**
	 * stringId2281 is not declared. stringId2282 takes 2131822795, the value just above
	 * stringId2280's 2131822794.
	 */
	public static final int stringId2282 = 2131822795;
	public static final int stringId2283 = 2131822796;
	public static final int stringId2284 = 2131822797;
	public static final int stringId2285 = 2131822798;
	public static final int stringId2286 = 2131822799;
	public static final int stringId2287 = 2131822800;
	public static final int stringId2288 = 2131822801;
	public static final int stringId2289 = 2131822802;
	public static final int stringId2290 = 2131822803;
	/**
	 * Two names, stringId2291 and stringId2292, are skipped. stringId2293 still takes the next
	 * value, 2131822804, after stringId2290's 2131822803.
	 */
	public static final int stringId2293 = 2131822804;
	public static final int stringId2294 = 2131822805;
	public static final int stringId2295 = 2131822806;
	public static final int stringId2296 = 2131822807;
	public static final int stringId2297 = 2131822808;
	public static final int stringId2298 = 2131822809;
	public static final int stringId2299 = 2131822810;
	public static final int stringId2300 = 2131822811;
	public static final int stringId2301 = 2131822812;
	public static final int stringId2302 = 2131822813;
	public static final int stringId2303 = 2131822814;
	public static final int stringId2304 = 2131822815;
	public static final int stringId2305 = 2131822816;
	public static final int stringId2306 = 2131822817;
	public static final int stringId2307 = 2131822818;
	public static final int stringId2308 = 2131822819;
	public static final int stringId2309 = 2131822820;
	public static final int stringId2310 = 2131822821;
	public static final int stringId2311 = 2131822822;
	public static final int stringId2312 = 2131822823;
	public static final int stringId2313 = 2131822824;
	public static final int stringId2314 = 2131822825;
	public static final int stringId2315 = 2131822826;
	public static final int stringId2316 = 2131822827;
	public static final int stringId2317 = 2131822828;
	public static final int stringId2318 = 2131822829;
	public static final int stringId2319 = 2131822830;
	public static final int stringId2320 = 2131822831;
	public static final int stringId2321 = 2131822832;
	public static final int stringId2322 = 2131822833;
	public static final int stringId2323 = 2131822834;
	public static final int stringId2324 = 2131822835;
	public static final int stringId2325 = 2131822836;
	/**
	 * stringId2326 is absent. stringId2327 gets 2131822837 after stringId2325's 2131822836.
	 */
	public static final int stringId2327 = 2131822837;
	public static final int stringId2328 = 2131822838;
	public static final int stringId2329 = 2131822839;
	public static final int stringId2330 = 2131822840;
	public static final int stringId2331 = 2131822841;
	public static final int stringId2332 = 2131822842;
	public static final int stringId2333 = 2131822843;
	public static final int stringId2334 = 2131822844;
	public static final int stringId2335 = 2131822845;
	public static final int stringId2336 = 2131822846;
	public static final int stringId2337 = 2131822847;
	public static final int stringId2338 = 2131822848;
	public static final int stringId2339 = 2131822849;
	public static final int stringId2340 = 2131822850;
	public static final int stringId2341 = 2131822851;
	public static final int stringId2342 = 2131822852;
	public static final int stringId2343 = 2131822853;
	public static final int stringId2344 = 2131822854;
	public static final int stringId2345 = 2131822855;
	public static final int stringId2346 = 2131822856;
	public static final int stringId2347 = 2131822857;
	public static final int stringId2348 = 2131822858;
	/**
	 * Three names, stringId2349 through stringId2351, are skipped. stringId2352 takes 2131822859,
	 * one above stringId2348's 2131822858.
	 */
	public static final int stringId2352 = 2131822859;
	public static final int stringId2353 = 2131822860;
	public static final int stringId2354 = 2131822861;
	public static final int stringId2355 = 2131822862;
	public static final int stringId2356 = 2131822863;
	public static final int stringId2357 = 2131822864;
	public static final int stringId2358 = 2131822865;
	public static final int stringId2359 = 2131822866;
	/**
	 * stringId2360 and stringId2361 are absent. stringId2362 gets 2131822867 after stringId2359's
	 * 2131822866.
	 */
	public static final int stringId2362 = 2131822867;
	public static final int stringId2363 = 2131822868;
	public static final int stringId2364 = 2131822869;
	public static final int stringId2365 = 2131822870;
	public static final int stringId2366 = 2131822871;
	public static final int stringId2367 = 2131822872;
	public static final int stringId2368 = 2131822873;
	public static final int stringId2369 = 2131822874;
	public static final int stringId2370 = 2131822875;
	public static final int stringId2371 = 2131822876;
	public static final int stringId2372 = 2131822877;
	public static final int stringId2373 = 2131822878;
	public static final int stringId2374 = 2131822879;
	public static final int stringId2375 = 2131822880;
	public static final int stringId2376 = 2131822881;
	public static final int stringId2377 = 2131822882;
	public static final int stringId2378 = 2131822883;
	public static final int stringId2379 = 2131822884;
	public static final int stringId2380 = 2131822885;
	public static final int stringId2381 = 2131822886;
	public static final int stringId2382 = 2131822887;
	public static final int stringId2383 = 2131822888;
	public static final int stringId2384 = 2131822889;
	public static final int stringId2385 = 2131822890;
	public static final int stringId2386 = 2131822891;
	public static final int stringId2387 = 2131822892;
	public static final int stringId2388 = 2131822893;
	public static final int stringId2389 = 2131822894;
	public static final int stringId2390 = 2131822895;
	public static final int stringId2391 = 2131822896;
	public static final int stringId2392 = 2131822897;
	public static final int stringId2393 = 2131822898;
	public static final int stringId2394 = 2131822899;
	public static final int stringId2395 = 2131822900;
	public static final int stringId2396 = 2131822901;
	public static final int stringId2397 = 2131822902;
	public static final int stringId2398 = 2131822903;
	public static final int stringId2399 = 2131822904;
	/**
	 * stringId2400 sits in plain numeric order here because every name from stringId2362 on has
	 * four digits and no gaps. In this stretch, text order and numeric order agree, and each value
	 * is 2131822867 plus the distance from stringId2362, for example 2131822867 + 38 = 2131822905.
	 */
	public static final int stringId2400 = 2131822905;
	public static final int stringId2401 = 2131822906;
	public static final int stringId2402 = 2131822907;
	public static final int stringId2403 = 2131822908;
	public static final int stringId2404 = 2131822909;
	public static final int stringId2405 = 2131822910;
	public static final int stringId2406 = 2131822911;
	public static final int stringId2407 = 2131822912;
	public static final int stringId2408 = 2131822913;
	public static final int stringId2409 = 2131822914;
	public static final int stringId2410 = 2131822915;
	public static final int stringId2411 = 2131822916;
	public static final int stringId2412 = 2131822917;
	public static final int stringId2413 = 2131822918;
	public static final int stringId2414 = 2131822919;
	public static final int stringId2415 = 2131822920;
	public static final int stringId2416 = 2131822921;
	public static final int stringId2417 = 2131822922;
	public static final int stringId2418 = 2131822923;
	public static final int stringId2419 = 2131822924;
	public static final int stringId2420 = 2131822925;
	public static final int stringId2421 = 2131822926;
	public static final int stringId2422 = 2131822927;
	public static final int stringId2423 = 2131822928;
	public static final int stringId2424 = 2131822929;
	public static final int stringId2425 = 2131822930;
	public static final int stringId2426 = 2131822931;
	public static final int stringId2427 = 2131822932;
	public static final int stringId2428 = 2131822933;
	public static final int stringId2429 = 2131822934;
	public static final int stringId2430 = 2131822935;
	public static final int stringId2431 = 2131822936;
	public static final int stringId2432 = 2131822937;
	public static final int stringId2433 = 2131822938;
	public static final int stringId2434 = 2131822939;
	public static final int stringId2435 = 2131822940;
	public static final int stringId2436 = 2131822941;
	public static final int stringId2437 = 2131822942;
	public static final int stringId2438 = 2131822943;
	public static final int stringId2439 = 2131822944;
	public static final int stringId2440 = 2131822945;
	public static final int stringId2441 = 2131822946;
	public static final int stringId2442 = 2131822947;
	public static final int stringId2443 = 2131822948;
	public static final int stringId2444 = 2131822949;
	public static final int stringId2445 = 2131822950;
	public static final int stringId2446 = 2131822951;
	public static final int stringId2447 = 2131822952;
	public static final int stringId2448 = 2131822953;
	public static final int stringId2449 = 2131822954;
	public static final int stringId2450 = 2131822955;
	public static final int stringId2451 = 2131822956;
	public static final int stringId2452 = 2131822957;
	public static final int stringId2453 = 2131822958;
	public static final int stringId2454 = 2131822959;
	/**
	 * stringId2455 is skipped. stringId2456 takes 2131822960, which breaks the simple offset from
	 * the line above: 2131822867 + 94 would be 2131822961, but the value is one lower.
	 */
	public static final int stringId2456 = 2131822960;
	public static final int stringId2457 = 2131822961;
	public static final int stringId2458 = 2131822962;
	public static final int stringId2459 = 2131822963;
	public static final int stringId2460 = 2131822964;
	public static final int stringId2461 = 2131822965;
	/**
	 * stringId2462 is absent. stringId2463 takes 2131822966, one above stringId2461's 2131822965.
	 */
	public static final int stringId2463 = 2131822966;
	public static final int stringId2464 = 2131822967;
	public static final int stringId2465 = 2131822968;
	public static final int stringId2466 = 2131822969;
	public static final int stringId2467 = 2131822970;
	public static final int stringId2468 = 2131822971;
	public static final int stringId2469 = 2131822972;
	public static final int stringId2470 = 2131822973;
	public static final int stringId2471 = 2131822974;
	/**
	 * stringId2472 is skipped. stringId2473 gets 2131822975 after stringId2471's 2131822974.
	 */
	public static final int stringId2473 = 2131822975;
	public static final int stringId2474 = 2131822976;
	public static final int stringId2475 = 2131822977;
	public static final int stringId2476 = 2131822978;
	public static final int stringId2477 = 2131822979;
	public static final int stringId2478 = 2131822980;
	public static final int stringId2479 = 2131822981;
	/**
	 * This is the only name with a suffix. "stringId2480_1" sorts after "stringId2479" and before
	 * "stringId2481" because its ninth character '0' is less than '1' in "2481". So it takes
	 * 2131822982, between 2131822981 and 2131822983, and no plain stringId2480 field exists.
	 */
	public static final int stringId2480_1 = 2131822982;
	public static final int stringId2481 = 2131822983;
	public static final int stringId2482 = 2131822984;
	public static final int stringId2483 = 2131822985;
	/**
	 * The run ends here at 2131822986, after stringId2484 is skipped. No field in this class uses
	 * a higher value, so any new entry placed after this one in name order would take a value
	 * above 2131822986.
	 */
	public static final int stringId2485 = 2131822986;
}
