/*
 * Declares 470 int constants in the string group of this package, for callers to name instead of
 * spelling out raw numbers. There are no methods and no mutable state; the only link between
 * members is their values, which run from 2131822417 to 2131822886, exactly one higher per
 * declaration in written order. Declarations follow the text order of their names, not the numeric
 * order of the name suffixes. The suffixes jump in many places while the values never do. Because
 * every field is static, final and set from a literal, javac copies each value into any class that
 * reads it.
 */
package com.evmebex.pay;

// Generated string resource identifiers for the pay module.
public final class R$string {

    /**
     * First and lowest value, 2131822417. Each later declaration is exactly one higher, so a
     * field's value is 2131822417 plus the number of fields declared above it. No two fields share
     * a value, which matters for code that uses several of them as case labels in one switch,
     * because duplicate labels do not compile.
     */
    public static final int stringRes1865 = 2131822417;

    /**
     * Each field is a constant variable, so javac writes 2131822418 directly into any class that
     * reads stringRes1866. Editing a value here has no effect on callers that are already compiled
     * until they are rebuilt as well.
     */
    public static final int stringRes1866 = 2131822418;

    /**
     * None of these fields can be reassigned, and the class holds no other state, so reads need no
     * instance and no ordering between threads. Reading one of these constants does not even
     * trigger initialization of this class.
     */
    public static final int stringRes1867 = 2131822419;

    public static final int stringRes1868 = 2131822420;

    public static final int stringRes1869 = 2131822421;

    public static final int stringRes1870 = 2131822422;

    public static final int stringRes1871 = 2131822423;

    public static final int stringRes1872 = 2131822424;

    public static final int stringRes1873 = 2131822425;

    public static final int stringRes1874 = 2131822426;

    public static final int stringRes1875 = 2131822427;

    public static final int stringRes1876 = 2131822428;

    public static final int stringRes1877 = 2131822429;

    public static final int stringRes1878 = 2131822430;

    public static final int stringRes1879 = 2131822431;

    public static final int stringRes1880 = 2131822432;

    public static final int stringRes1881 = 2131822433;

    /**
     * Lookup example: stringRes1882 has 17 fields above it, so its value is 2131822417 + 17 =
     * 2131822434. Up to stringRes1970, the offset also equals the suffix minus 1865 (1882 − 1865 =
     * 17).
     */
    public static final int stringRes1882 = 2131822434;

    public static final int stringRes1883 = 2131822435;

    public static final int stringRes1884 = 2131822436;

    public static final int stringRes1885 = 2131822437;

    public static final int stringRes1886 = 2131822438;

    public static final int stringRes1887 = 2131822439;

    public static final int stringRes1888 = 2131822440;

    public static final int stringRes1889 = 2131822441;

    public static final int stringRes1890 = 2131822442;

    public static final int stringRes1891 = 2131822443;

    public static final int stringRes1892 = 2131822444;

    public static final int stringRes1893 = 2131822445;

    public static final int stringRes1894 = 2131822446;

    public static final int stringRes1895 = 2131822447;

    public static final int stringRes1896 = 2131822448;

    public static final int stringRes1897 = 2131822449;

    public static final int stringRes1898 = 2131822450;

    public static final int stringRes1899 = 2131822451;

    /**
     * Check of the same rule further down: 1900 − 1865 = 35, and 2131822417 + 35 = 2131822452, the
     * value shown.
     */
    public static final int stringRes1900 = 2131822452;

    public static final int stringRes1901 = 2131822453;

    public static final int stringRes1902 = 2131822454;

    public static final int stringRes1903 = 2131822455;

    public static final int stringRes1904 = 2131822456;

    public static final int stringRes1905 = 2131822457;

    public static final int stringRes1906 = 2131822458;

    public static final int stringRes1907 = 2131822459;

    public static final int stringRes1908 = 2131822460;

    public static final int stringRes1909 = 2131822461;

    public static final int stringRes1910 = 2131822462;

    public static final int stringRes1911 = 2131822463;

    public static final int stringRes1912 = 2131822464;

    public static final int stringRes1913 = 2131822465;

    public static final int stringRes1914 = 2131822466;

    public static final int stringRes1915 = 2131822467;

    public static final int stringRes1916 = 2131822468;

    public static final int stringRes1917 = 2131822469;

    public static final int stringRes1918 = 2131822470;

    public static final int stringRes1919 = 2131822471;

    public static final int stringRes1920 = 2131822472;

    public static final int stringRes1921 = 2131822473;

    public static final int stringRes1922 = 2131822474;

    public static final int stringRes1923 = 2131822475;

    public static final int stringRes1924 = 2131822476;

    public static final int stringRes1925 = 2131822477;

    public static final int stringRes1926 = 2131822478;

    public static final int stringRes1927 = 2131822479;

    public static final int stringRes1928 = 2131822480;

    public static final int stringRes1929 = 2131822481;

    public static final int stringRes1930 = 2131822482;

    public static final int stringRes1931 = 2131822483;

    /**
     * Still inside the unbroken run: 1932 − 1865 = 67, giving 2131822484.
     */
    public static final int stringRes1932 = 2131822484;

    public static final int stringRes1933 = 2131822485;

    public static final int stringRes1934 = 2131822486;

    public static final int stringRes1935 = 2131822487;

    public static final int stringRes1936 = 2131822488;

    public static final int stringRes1937 = 2131822489;

    public static final int stringRes1938 = 2131822490;

    public static final int stringRes1939 = 2131822491;

    public static final int stringRes1940 = 2131822492;

    public static final int stringRes1941 = 2131822493;

    public static final int stringRes1942 = 2131822494;

    public static final int stringRes1943 = 2131822495;

    public static final int stringRes1944 = 2131822496;

    public static final int stringRes1945 = 2131822497;

    public static final int stringRes1946 = 2131822498;

    public static final int stringRes1947 = 2131822499;

    public static final int stringRes1948 = 2131822500;

    public static final int stringRes1949 = 2131822501;

    public static final int stringRes1950 = 2131822502;

    public static final int stringRes1951 = 2131822503;

    public static final int stringRes1952 = 2131822504;

    public static final int stringRes1953 = 2131822505;

    public static final int stringRes1954 = 2131822506;

    public static final int stringRes1955 = 2131822507;

    public static final int stringRes1956 = 2131822508;

    public static final int stringRes1957 = 2131822509;

    public static final int stringRes1958 = 2131822510;

    public static final int stringRes1959 = 2131822511;

    public static final int stringRes1960 = 2131822512;

    public static final int stringRes1961 = 2131822513;

    public static final int stringRes1962 = 2131822514;

    public static final int stringRes1963 = 2131822515;

    public static final int stringRes1964 = 2131822516;

    public static final int stringRes1965 = 2131822517;

    public static final int stringRes1966 = 2131822518;

    public static final int stringRes1967 = 2131822519;

    public static final int stringRes1968 = 2131822520;

    public static final int stringRes1969 = 2131822521;

    /**
     * Last field where the suffix shortcut works: 1970 − 1865 = 105 and 2131822522 − 2131822417 =
     * 105. From the next declaration onward, the shortcut gives values that are too high.
     */
    public static final int stringRes1970 = 2131822522;

    /**
     * The suffix jumps from 1970 to 1972, but the value rises by only one, to 2131822523. The
     * shortcut would give offset 107, while the real offset is 106, so from here the offset trails
     * the suffix by one.
     */
    public static final int stringRes1972 = 2131822523;

    public static final int stringRes1973 = 2131822524;

    public static final int stringRes1974 = 2131822525;

    public static final int stringRes1975 = 2131822526;

    public static final int stringRes1976 = 2131822527;

    public static final int stringRes1977 = 2131822528;

    public static final int stringRes1978 = 2131822529;

    /**
     * The suffix jumps again, from 1978 to 1980, while the value goes from 2131822529 to
     * 2131822530. The offset now trails the suffix by two: the shortcut gives 115, the real offset
     * is 113.
     */
    public static final int stringRes1980 = 2131822530;

    public static final int stringRes1981 = 2131822531;

    public static final int stringRes1982 = 2131822532;

    public static final int stringRes1983 = 2131822533;

    public static final int stringRes1984 = 2131822534;

    public static final int stringRes1985 = 2131822535;

    public static final int stringRes1986 = 2131822536;

    public static final int stringRes1987 = 2131822537;

    public static final int stringRes1988 = 2131822538;

    public static final int stringRes1989 = 2131822539;

    public static final int stringRes1990 = 2131822540;

    public static final int stringRes1991 = 2131822541;

    public static final int stringRes1992 = 2131822542;

    public static final int stringRes1993 = 2131822543;

    public static final int stringRes1994 = 2131822544;

    public static final int stringRes1995 = 2131822545;

    public static final int stringRes1996 = 2131822546;

    public static final int stringRes1997 = 2131822547;

    public static final int stringRes1998 = 2131822548;

    /**
     * The suffix goes from 1998 to 2000 and the value from 2131822548 to 2131822549. The real
     * offset is 132 against a suffix-based 135, so the two now differ by three.
     */
    public static final int stringRes2000 = 2131822549;

    /**
     * This seven-digit name comes directly after stringRes2000 because "stringRes2000" is a prefix
     * of "stringRes2000001" and so sorts first as text. Numerically, 2000001 is far above 2381,
     * yet its value, 2131822550, sits in the middle of the range.
     */
    public static final int stringRes2000001 = 2131822550;

    public static final int stringRes2000002 = 2131822551;

    public static final int stringRes2000003 = 2131822552;

    /**
     * The suffix leaps by 122, from 2000003 to 2000125, while the value again rises by one, from
     * 2131822552 to 2131822553. The size of a suffix jump says nothing about the value step.
     */
    public static final int stringRes2000125 = 2131822553;

    public static final int stringRes2000126 = 2131822554;

    public static final int stringRes2000127 = 2131822555;

    public static final int stringRes2000128 = 2131822556;

    public static final int stringRes2000129 = 2131822557;

    public static final int stringRes2000130 = 2131822558;

    public static final int stringRes2000131 = 2131822559;

    public static final int stringRes2000132 = 2131822560;

    public static final int stringRes2000133 = 2131822561;

    public static final int stringRes2000134 = 2131822562;

    public static final int stringRes2000135 = 2131822563;

    public static final int stringRes2000136 = 2131822564;

    /**
     * Ends the run of sixteen seven-digit suffixes (three at 2000001–2000003 and thirteen at
     * 2000125–2000137), which hold the sixteen consecutive values 2131822550 through 2131822565.
     */
    public static final int stringRes2000137 = 2131822565;

    /**
     * As a number, 2001 is smaller than 2000001, yet this field gets 2131822566, above every
     * 2000xxx value. The text comparison is decided at the fourth digit, where '1' sorts after
     * '0'. This confirms that text order, not numeric order, drives the values.
     */
    public static final int stringRes2001 = 2131822566;

    /**
     * Back to four-digit suffixes, which now jump from 2001 to 2003 while the value steps from
     * 2131822566 to 2131822567.
     */
    public static final int stringRes2003 = 2131822567;

    public static final int stringRes2004 = 2131822568;

    public static final int stringRes2005 = 2131822569;

    public static final int stringRes2006 = 2131822570;

    public static final int stringRes2007 = 2131822571;

    public static final int stringRes2008 = 2131822572;

    public static final int stringRes2009 = 2131822573;

    public static final int stringRes2010 = 2131822574;

    public static final int stringRes2011 = 2131822575;

    public static final int stringRes2012 = 2131822576;

    public static final int stringRes2013 = 2131822577;

    public static final int stringRes2014 = 2131822578;

    public static final int stringRes2015 = 2131822579;

    public static final int stringRes2016 = 2131822580;

    public static final int stringRes2017 = 2131822581;

    public static final int stringRes2018 = 2131822582;

    public static final int stringRes2019 = 2131822583;

    public static final int stringRes2020 = 2131822584;

    public static final int stringRes2021 = 2131822585;

    public static final int stringRes2022 = 2131822586;

    public static final int stringRes2023 = 2131822587;

    public static final int stringRes2024 = 2131822588;

    public static final int stringRes2025 = 2131822589;

    /**
     * The suffix goes from 2025 to 2027 and the value from 2131822589 to 2131822590. Past this
     * point, value differences cannot be worked out by subtracting suffixes across the jump.
     */
    public static final int stringRes2027 = 2131822590;

    public static final int stringRes2028 = 2131822591;

    public static final int stringRes2029 = 2131822592;

    public static final int stringRes2030 = 2131822593;

    public static final int stringRes2031 = 2131822594;

    public static final int stringRes2032 = 2131822595;

    public static final int stringRes2033 = 2131822596;

    public static final int stringRes2034 = 2131822597;

    public static final int stringRes2035 = 2131822598;

    public static final int stringRes2036 = 2131822599;

    public static final int stringRes2037 = 2131822600;

    public static final int stringRes2038 = 2131822601;

    public static final int stringRes2039 = 2131822602;

    /**
     * The suffix goes from 2039 to 2041 with a value step from 2131822602 to 2131822603.
     */
    public static final int stringRes2041 = 2131822603;

    public static final int stringRes2042 = 2131822604;

    public static final int stringRes2043 = 2131822605;

    public static final int stringRes2044 = 2131822606;

    public static final int stringRes2045 = 2131822607;

    public static final int stringRes2046 = 2131822608;

    public static final int stringRes2047 = 2131822609;

    /**
     * The suffix goes from 2047 to 2049, and the value from 2131822609 to 2131822610.
     */
    public static final int stringRes2049 = 2131822610;

    public static final int stringRes2050 = 2131822611;

    public static final int stringRes2051 = 2131822612;

    /**
     * Two single jumps in a row: 2051 to 2053 here and 2053 to 2055 next. The values are
     * 2131822612, 2131822613 and 2131822614, still one apart.
     */
    public static final int stringRes2053 = 2131822613;

    public static final int stringRes2055 = 2131822614;

    public static final int stringRes2056 = 2131822615;

    public static final int stringRes2057 = 2131822616;

    public static final int stringRes2058 = 2131822617;

    public static final int stringRes2059 = 2131822618;

    public static final int stringRes2060 = 2131822619;

    public static final int stringRes2061 = 2131822620;

    public static final int stringRes2062 = 2131822621;

    public static final int stringRes2063 = 2131822622;

    public static final int stringRes2064 = 2131822623;

    public static final int stringRes2065 = 2131822624;

    public static final int stringRes2066 = 2131822625;

    public static final int stringRes2067 = 2131822626;

    public static final int stringRes2068 = 2131822627;

    public static final int stringRes2069 = 2131822628;

    public static final int stringRes2070 = 2131822629;

    public static final int stringRes2071 = 2131822630;

    public static final int stringRes2072 = 2131822631;

    public static final int stringRes2073 = 2131822632;

    public static final int stringRes2074 = 2131822633;

    public static final int stringRes2075 = 2131822634;

    public static final int stringRes2076 = 2131822635;

    public static final int stringRes2077 = 2131822636;

    public static final int stringRes2078 = 2131822637;

    public static final int stringRes2079 = 2131822638;

    /**
     * Between stringRes2055 and stringRes2109 the suffixes are unbroken, so inside that run the
     * value is 2131822614 + (suffix − 2055). For 2080: 2080 − 2055 = 25, and 2131822614 + 25 =
     * 2131822639.
     */
    public static final int stringRes2080 = 2131822639;

    public static final int stringRes2081 = 2131822640;

    public static final int stringRes2082 = 2131822641;

    public static final int stringRes2083 = 2131822642;

    public static final int stringRes2084 = 2131822643;

    public static final int stringRes2085 = 2131822644;

    public static final int stringRes2086 = 2131822645;

    public static final int stringRes2087 = 2131822646;

    public static final int stringRes2088 = 2131822647;

    public static final int stringRes2089 = 2131822648;

    public static final int stringRes2090 = 2131822649;

    public static final int stringRes2091 = 2131822650;

    public static final int stringRes2092 = 2131822651;

    public static final int stringRes2093 = 2131822652;

    public static final int stringRes2094 = 2131822653;

    public static final int stringRes2095 = 2131822654;

    public static final int stringRes2096 = 2131822655;

    public static final int stringRes2097 = 2131822656;

    public static final int stringRes2098 = 2131822657;

    public static final int stringRes2099 = 2131822658;

    public static final int stringRes2100 = 2131822659;

    public static final int stringRes2101 = 2131822660;

    public static final int stringRes2102 = 2131822661;

    public static final int stringRes2103 = 2131822662;

    public static final int stringRes2104 = 2131822663;

    public static final int stringRes2105 = 2131822664;

    public static final int stringRes2106 = 2131822665;

    public static final int stringRes2107 = 2131822666;

    public static final int stringRes2108 = 2131822667;

    public static final int stringRes2109 = 2131822668;

    /**
     * The suffix goes from 2109 to 2111 while the value goes from 2131822668 to 2131822669, ending
     * the run used in the lookup above.
     */
    public static final int stringRes2111 = 2131822669;

    public static final int stringRes2112 = 2131822670;

    public static final int stringRes2113 = 2131822671;

    public static final int stringRes2114 = 2131822672;

    public static final int stringRes2115 = 2131822673;

    public static final int stringRes2116 = 2131822674;

    public static final int stringRes2117 = 2131822675;

    public static final int stringRes2118 = 2131822676;

    /**
     * A jump of four in the suffix, from 2118 to 2122, against a value step of one, from
     * 2131822676 to 2131822677.
     */
    public static final int stringRes2122 = 2131822677;

    public static final int stringRes2123 = 2131822678;

    public static final int stringRes2124 = 2131822679;

    public static final int stringRes2125 = 2131822680;

    public static final int stringRes2126 = 2131822681;

    public static final int stringRes2127 = 2131822682;

    public static final int stringRes2128 = 2131822683;

    public static final int stringRes2129 = 2131822684;

    public static final int stringRes2130 = 2131822685;

    public static final int stringRes2131 = 2131822686;

    public static final int stringRes2132 = 2131822687;

    public static final int stringRes2133 = 2131822688;

    public static final int stringRes2134 = 2131822689;

    public static final int stringRes2135 = 2131822690;

    public static final int stringRes2136 = 2131822691;

    public static final int stringRes2137 = 2131822692;

    public static final int stringRes2138 = 2131822693;

    public static final int stringRes2139 = 2131822694;

    public static final int stringRes2140 = 2131822695;

    public static final int stringRes2141 = 2131822696;

    public static final int stringRes2142 = 2131822697;

    public static final int stringRes2143 = 2131822698;

    public static final int stringRes2144 = 2131822699;

    public static final int stringRes2145 = 2131822700;

    public static final int stringRes2146 = 2131822701;

    public static final int stringRes2147 = 2131822702;

    public static final int stringRes2148 = 2131822703;

    public static final int stringRes2149 = 2131822704;

    public static final int stringRes2150 = 2131822705;

    public static final int stringRes2151 = 2131822706;

    public static final int stringRes2152 = 2131822707;

    public static final int stringRes2153 = 2131822708;

    public static final int stringRes2154 = 2131822709;

    public static final int stringRes2155 = 2131822710;

    public static final int stringRes2156 = 2131822711;

    public static final int stringRes2157 = 2131822712;

    public static final int stringRes2158 = 2131822713;

    public static final int stringRes2159 = 2131822714;

    public static final int stringRes2160 = 2131822715;

    /**
     * Last field with a 21xx suffix. Its value, 2131822716, is exactly 300 above the first
     * field's, matching 300 declarations above it.
     */
    public static final int stringRes2161 = 2131822716;

    /**
     * The suffix jumps by 40, from 2161 to 2201, while the value moves only from 2131822716 to
     * 2131822717.
     */
    public static final int stringRes2201 = 2131822717;

    public static final int stringRes2202 = 2131822718;

    public static final int stringRes2203 = 2131822719;

    public static final int stringRes2204 = 2131822720;

    public static final int stringRes2205 = 2131822721;

    public static final int stringRes2206 = 2131822722;

    public static final int stringRes2207 = 2131822723;

    public static final int stringRes2208 = 2131822724;

    public static final int stringRes2209 = 2131822725;

    public static final int stringRes2210 = 2131822726;

    public static final int stringRes2211 = 2131822727;

    public static final int stringRes2212 = 2131822728;

    public static final int stringRes2213 = 2131822729;

    public static final int stringRes2214 = 2131822730;

    public static final int stringRes2215 = 2131822731;

    public static final int stringRes2216 = 2131822732;

    public static final int stringRes2217 = 2131822733;

    public static final int stringRes2218 = 2131822734;

    public static final int stringRes2219 = 2131822735;

    public static final int stringRes2220 = 2131822736;

    public static final int stringRes2221 = 2131822737;

    public static final int stringRes2222 = 2131822738;

    /**
     * The suffix goes from 2222 to 2224 with the value going from 2131822738 to 2131822739.
     */
    public static final int stringRes2224 = 2131822739;

    public static final int stringRes2225 = 2131822740;

    public static final int stringRes2226 = 2131822741;

    public static final int stringRes2227 = 2131822742;

    public static final int stringRes2228 = 2131822743;

    public static final int stringRes2229 = 2131822744;

    public static final int stringRes2230 = 2131822745;

    public static final int stringRes2231 = 2131822746;

    public static final int stringRes2232 = 2131822747;

    public static final int stringRes2233 = 2131822748;

    public static final int stringRes2234 = 2131822749;

    public static final int stringRes2235 = 2131822750;

    public static final int stringRes2236 = 2131822751;

    public static final int stringRes2237 = 2131822752;

    public static final int stringRes2238 = 2131822753;

    public static final int stringRes2239 = 2131822754;

    public static final int stringRes2240 = 2131822755;

    public static final int stringRes2241 = 2131822756;

    public static final int stringRes2242 = 2131822757;

    public static final int stringRes2243 = 2131822758;

    public static final int stringRes2244 = 2131822759;

    public static final int stringRes2245 = 2131822760;

    public static final int stringRes2246 = 2131822761;

    /**
     * The suffix goes from 2246 to 2248 and the value from 2131822761 to 2131822762.
     */
    public static final int stringRes2248 = 2131822762;

    public static final int stringRes2249 = 2131822763;

    public static final int stringRes2250 = 2131822764;

    public static final int stringRes2251 = 2131822765;

    public static final int stringRes2252 = 2131822766;

    public static final int stringRes2253 = 2131822767;

    public static final int stringRes2254 = 2131822768;

    public static final int stringRes2255 = 2131822769;

    public static final int stringRes2256 = 2131822770;

    public static final int stringRes2257 = 2131822771;

    public static final int stringRes2258 = 2131822772;

    public static final int stringRes2259 = 2131822773;

    public static final int stringRes2260 = 2131822774;

    public static final int stringRes2261 = 2131822775;

    public static final int stringRes2262 = 2131822776;

    public static final int stringRes2263 = 2131822777;

    public static final int stringRes2264 = 2131822778;

    public static final int stringRes2265 = 2131822779;

    public static final int stringRes2266 = 2131822780;

    /**
     * Inside the unbroken run from 2248 to 2280, the value is 2131822762 + (suffix − 2248). For
     * 2267 that is 2131822762 + 19 = 2131822781, as shown.
     */
    public static final int stringRes2267 = 2131822781;

    public static final int stringRes2268 = 2131822782;

    public static final int stringRes2269 = 2131822783;

    public static final int stringRes2270 = 2131822784;

    public static final int stringRes2271 = 2131822785;

    public static final int stringRes2272 = 2131822786;

    public static final int stringRes2273 = 2131822787;

    public static final int stringRes2274 = 2131822788;

    public static final int stringRes2275 = 2131822789;

    public static final int stringRes2276 = 2131822790;

    public static final int stringRes2277 = 2131822791;

    public static final int stringRes2278 = 2131822792;

    public static final int stringRes2279 = 2131822793;

    public static final int stringRes2280 = 2131822794;

    /**
     * The suffix goes from 2280 to 2282, and the value from 2131822794 to 2131822795.
     */
    public static final int stringRes2282 = 2131822795;

    public static final int stringRes2283 = 2131822796;

    public static final int stringRes2284 = 2131822797;

    public static final int stringRes2285 = 2131822798;

    public static final int stringRes2286 = 2131822799;

    public static final int stringRes2287 = 2131822800;

    public static final int stringRes2288 = 2131822801;

    public static final int stringRes2289 = 2131822802;

    public static final int stringRes2290 = 2131822803;

    /**
     * A jump of three in the suffix, from 2290 to 2293, while the value steps by one, from
     * 2131822803 to 2131822804.
     */
    public static final int stringRes2293 = 2131822804;

    public static final int stringRes2294 = 2131822805;

    public static final int stringRes2295 = 2131822806;

    public static final int stringRes2296 = 2131822807;

    public static final int stringRes2297 = 2131822808;

    public static final int stringRes2298 = 2131822809;

    public static final int stringRes2299 = 2131822810;

    public static final int stringRes2300 = 2131822811;

    public static final int stringRes2301 = 2131822812;

    public static final int stringRes2302 = 2131822813;

    public static final int stringRes2303 = 2131822814;

    public static final int stringRes2304 = 2131822815;

    public static final int stringRes2305 = 2131822816;

    public static final int stringRes2306 = 2131822817;

    public static final int stringRes2307 = 2131822818;

    public static final int stringRes2308 = 2131822819;

    public static final int stringRes2309 = 2131822820;

    public static final int stringRes2310 = 2131822821;

    public static final int stringRes2311 = 2131822822;

    public static final int stringRes2312 = 2131822823;

    public static final int stringRes2313 = 2131822824;

    public static final int stringRes2314 = 2131822825;

    public static final int stringRes2315 = 2131822826;

    public static final int stringRes2316 = 2131822827;

    public static final int stringRes2317 = 2131822828;

    public static final int stringRes2318 = 2131822829;

    public static final int stringRes2319 = 2131822830;

    public static final int stringRes2320 = 2131822831;

    public static final int stringRes2321 = 2131822832;

    public static final int stringRes2322 = 2131822833;

    public static final int stringRes2323 = 2131822834;

    public static final int stringRes2324 = 2131822835;

    public static final int stringRes2325 = 2131822836;

    /**
     * The suffix goes from 2325 to 2327 and the value from 2131822836 to 2131822837.
     */
    public static final int stringRes2327 = 2131822837;

    public static final int stringRes2328 = 2131822838;

    public static final int stringRes2329 = 2131822839;

    public static final int stringRes2330 = 2131822840;

    public static final int stringRes2331 = 2131822841;

    public static final int stringRes2332 = 2131822842;

    public static final int stringRes2333 = 2131822843;

    public static final int stringRes2334 = 2131822844;

    public static final int stringRes2335 = 2131822845;

    public static final int stringRes2336 = 2131822846;

    public static final int stringRes2337 = 2131822847;

    public static final int stringRes2338 = 2131822848;

    public static final int stringRes2339 = 2131822849;

    public static final int stringRes2340 = 2131822850;

    public static final int stringRes2341 = 2131822851;

    public static final int stringRes2342 = 2131822852;

    public static final int stringRes2343 = 2131822853;

    public static final int stringRes2344 = 2131822854;

    public static final int stringRes2345 = 2131822855;

    public static final int stringRes2346 = 2131822856;

    public static final int stringRes2347 = 2131822857;

    public static final int stringRes2348 = 2131822858;

    /**
     * A jump of four, from 2348 to 2352, with the value moving from 2131822858 to 2131822859.
     */
    public static final int stringRes2352 = 2131822859;

    public static final int stringRes2353 = 2131822860;

    public static final int stringRes2354 = 2131822861;

    public static final int stringRes2355 = 2131822862;

    public static final int stringRes2356 = 2131822863;

    public static final int stringRes2357 = 2131822864;

    public static final int stringRes2358 = 2131822865;

    public static final int stringRes2359 = 2131822866;

    /**
     * A jump of three, from 2359 to 2362, with the value moving from 2131822866 to 2131822867.
     */
    public static final int stringRes2362 = 2131822867;

    public static final int stringRes2363 = 2131822868;

    public static final int stringRes2364 = 2131822869;

    public static final int stringRes2365 = 2131822870;

    public static final int stringRes2366 = 2131822871;

    public static final int stringRes2367 = 2131822872;

    public static final int stringRes2368 = 2131822873;

    public static final int stringRes2369 = 2131822874;

    public static final int stringRes2370 = 2131822875;

    public static final int stringRes2371 = 2131822876;

    public static final int stringRes2372 = 2131822877;

    public static final int stringRes2373 = 2131822878;

    public static final int stringRes2374 = 2131822879;

    public static final int stringRes2375 = 2131822880;

    public static final int stringRes2376 = 2131822881;

    public static final int stringRes2377 = 2131822882;

    public static final int stringRes2378 = 2131822883;

    public static final int stringRes2379 = 2131822884;

    public static final int stringRes2380 = 2131822885;

    /**
     * Highest value, 2131822886, which is 469 above the first field. That matches 470 declarations
     * with no value left out, and it sits well below Integer.MAX_VALUE (2147483647), so no value
     * overflows.
     */
    public static final int stringRes2381 = 2131822886;
}
