/*
 * Holds a block of named integer constants and nothing else: there are no methods, no instance
 * state and no logic, so callers only read the fields by name. Each field's value is exactly one
 * greater than the field declared before it, so the values form one unbroken run from 2131822042
 * to 2131822543, while the numeric suffixes in the field names skip in places. Because every field
 * is a static final int set from a literal, each is a compile-time constant that the Java compiler
 * copies into any class that reads it.
 */
package com.evmebex.widgets;

/**
 * The class is final, so nothing can extend it. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance would carry no state. All fields are static, and they
 * are read as R$string.stringIdNNNN without creating an object.
 */
public final class R$string {

    /**
     * First field of the run, and it sets the base that every later value counts up from. Because
     * the value is a compile-time constant, a class that reads it keeps the number 2131822042 in
     * its own compiled code. If this value changes, every class that reads it must be recompiled,
     * or it will keep using the old number. The same holds for every field below.
     */
    public static final int stringId1454=2131822042;
public static final int stringId1455=2131822043;
public static final int stringId1456=2131822044;
public static final int stringId1457=2131822045;
public static final int stringId1458=2131822046;
public static final int stringId1459=2131822047;
public static final int stringId1460=2131822048;
public static final int stringId1461=2131822049;
public static final int stringId1462=2131822050;
public static final int stringId1463=2131822051;
public static final int stringId1464=2131822052;
public static final int stringId1465=2131822053;
public static final int stringId1466=2131822054;
public static final int stringId1467=2131822055;
public static final int stringId1468=2131822056;
public static final int stringId1469=2131822057;
public static final int stringId1470=2131822058;
public static final int stringId1471=2131822059;
public static final int stringId1472=2131822060;
public static final int stringId1473=2131822061;
public static final int stringId1474=2131822062;
public static final int stringId1475=2131822063;
public static final int stringId1476=2131822064;
public static final int stringId1477=2131822065;
public static final int stringId1478=2131822066;
public static final int stringId1479=2131822067;
public static final int stringId1480=2131822068;
public static final int stringId1481=2131822069;
public static final int stringId1482=2131822070;
public static final int stringId1483=2131822071;
public static final int stringId1484=2131822072;
public static final int stringId1485=2131822073;
/**
 * The suffix jumps here from 1485 to 1488 while the value still rises by one, from 2131822073 to
 * 2131822074. So the suffix minus the value is not a fixed offset. For stringId1454 the gap is
 * 2131822042 minus 1454, which is 2131820588. For stringId1488 it is 2131822074 minus 1488, which
 * is 2131820586. A value therefore cannot be worked out from a name by arithmetic; it must be read
 * from its own declaration.
 */
public static final int stringId1488=2131822074;
public static final int stringId1489=2131822075;
public static final int stringId1490=2131822076;
public static final int stringId1491=2131822077;
public static final int stringId1492=2131822078;
public static final int stringId1493=2131822079;
/**
 * The suffix skips 1494, going from 1493 to 1495, but the value keeps its step of one, 2131822079
 * to 2131822080. The names stringId1486, stringId1487 and stringId1494 are not declared in this
 * class, so code that names them will not compile against it.
 */
public static final int stringId1495=2131822080;
public static final int stringId1497=2131822081;
/**
 * Three suffixes are skipped again, 1498 and 1499 before this line and 1496 before the previous
 * one. The values still run 2131822081, 2131822082 with no hole. The order of declaration, not the
 * suffix, decides the value.
 */
public static final int stringId1500=2131822082;
public static final int stringId1501=2131822083;
public static final int stringId1502=2131822084;
public static final int stringId1503=2131822085;
public static final int stringId1504=2131822086;
public static final int stringId1505=2131822087;
public static final int stringId1506=2131822088;
public static final int stringId1507=2131822089;
public static final int stringId1508=2131822090;
public static final int stringId1509=2131822091;
public static final int stringId1510=2131822092;
public static final int stringId1511=2131822093;
public static final int stringId1512=2131822094;
public static final int stringId1513=2131822095;
public static final int stringId1514=2131822096;
public static final int stringId1515=2131822097;
public static final int stringId1516=2131822098;
public static final int stringId1517=2131822099;
public static final int stringId1518=2131822100;
public static final int stringId1519=2131822101;
public static final int stringId1520=2131822102;
public static final int stringId1521=2131822103;
public static final int stringId1522=2131822104;
public static final int stringId1523=2131822105;
public static final int stringId1524=2131822106;
public static final int stringId1525=2131822107;
public static final int stringId1526=2131822108;
public static final int stringId1527=2131822109;
public static final int stringId1528=2131822110;
public static final int stringId1529=2131822111;
public static final int stringId1530=2131822112;
public static final int stringId1531=2131822113;
public static final int stringId1532=2131822114;
public static final int stringId1533=2131822115;
public static final int stringId1534=2131822116;
public static final int stringId1535=2131822117;
public static final int stringId1536=2131822118;
public static final int stringId1537=2131822119;
public static final int stringId1538=2131822120;
public static final int stringId1539=2131822121;
public static final int stringId1540=2131822122;
public static final int stringId1541=2131822123;
public static final int stringId1542=2131822124;
public static final int stringId1543=2131822125;
/**
 * The suffix goes from 1543 to 1545 while the value goes from 2131822125 to 2131822126. Every
 * value stays well below the int maximum of 2147483647, so each of these literals is a valid int
 * with no overflow.
 */
public static final int stringId1545=2131822126;
public static final int stringId1546=2131822127;
public static final int stringId1547=2131822128;
public static final int stringId1548=2131822129;
public static final int stringId1549=2131822130;
public static final int stringId1550=2131822131;
public static final int stringId1551=2131822132;
public static final int stringId1552=2131822133;
public static final int stringId1553=2131822134;
public static final int stringId1554=2131822135;
public static final int stringId1555=2131822136;
public static final int stringId1556=2131822137;
public static final int stringId1557=2131822138;
public static final int stringId1558=2131822139;
public static final int stringId1559=2131822140;
public static final int stringId1560=2131822141;
public static final int stringId1561=2131822142;
public static final int stringId1562=2131822143;
public static final int stringId1563=2131822144;
public static final int stringId1564=2131822145;
public static final int stringId1565=2131822146;
public static final int stringId1566=2131822147;
public static final int stringId1567=2131822148;
public static final int stringId1568=2131822149;
public static final int stringId1569=2131822150;
/**
 * The largest jump in suffixes, from 1569 straight to 1595, skips twenty-five names, yet the value
 * moves by only one, from 2131822150 to 2131822151. Code that loops over suffixes 1570 to 1594
 * will find no fields here, even though the values on either side are next to each other.
 */
public static final int stringId1595=2131822151;
public static final int stringId1596=2131822152;
public static final int stringId1597=2131822153;
public static final int stringId1598=2131822154;
public static final int stringId1599=2131822155;
public static final int stringId1600=2131822156;
public static final int stringId1601=2131822157;
public static final int stringId1602=2131822158;
public static final int stringId1603=2131822159;
public static final int stringId1604=2131822160;
public static final int stringId1605=2131822161;
public static final int stringId1606=2131822162;
public static final int stringId1607=2131822163;
public static final int stringId1608=2131822164;
public static final int stringId1609=2131822165;
public static final int stringId1610=2131822166;
public static final int stringId1611=2131822167;
public static final int stringId1612=2131822168;
public static final int stringId1613=2131822169;
public static final int stringId1614=2131822170;
public static final int stringId1615=2131822171;
public static final int stringId1616=2131822172;
public static final int stringId1617=2131822173;
public static final int stringId1618=2131822174;
public static final int stringId1619=2131822175;
public static final int stringId1620=2131822176;
public static final int stringId1621=2131822177;
public static final int stringId1622=2131822178;
public static final int stringId1623=2131822179;
public static final int stringId1624=2131822180;
public static final int stringId1625=2131822181;
public static final int stringId1626=2131822182;
public static final int stringId1627=2131822183;
public static final int stringId1628=2131822184;
public static final int stringId1629=2131822185;
/**
 * The suffix skips 1630, going from 1629 to 1631, and the value goes from 2131822185 to
 * 2131822186. Inserting a new field between two existing ones and keeping the step-of-one pattern
 * would mean changing the values of every field after it. Every class that reads a changed value
 * would then have to be recompiled, because each has already copied the old number in.
 */
public static final int stringId1631=2131822186;
public static final int stringId1632=2131822187;
public static final int stringId1633=2131822188;
public static final int stringId1634=2131822189;
public static final int stringId1635=2131822190;
public static final int stringId1636=2131822191;
public static final int stringId1637=2131822192;
public static final int stringId1638=2131822193;
public static final int stringId1639=2131822194;
public static final int stringId1640=2131822195;
public static final int stringId1641=2131822196;
public static final int stringId1642=2131822197;
public static final int stringId1643=2131822198;
public static final int stringId1644=2131822199;
public static final int stringId1645=2131822200;
public static final int stringId1646=2131822201;
public static final int stringId1647=2131822202;
public static final int stringId1648=2131822203;
public static final int stringId1649=2131822204;
public static final int stringId1650=2131822205;
public static final int stringId1651=2131822206;
public static final int stringId1652=2131822207;
public static final int stringId1653=2131822208;
public static final int stringId1654=2131822209;
public static final int stringId1655=2131822210;
public static final int stringId1656=2131822211;
public static final int stringId1657=2131822212;
public static final int stringId1658=2131822213;
public static final int stringId1659=2131822214;
public static final int stringId1660=2131822215;
/**
 * The suffix skips 1661, from 1660 to 1662, with the value going from 2131822215 to 2131822216. No
 * two fields here share a value, so a value found at run time maps back to at most one field of
 * this class.
 */
public static final int stringId1662=2131822216;
public static final int stringId1663=2131822217;
public static final int stringId1664=2131822218;
public static final int stringId1665=2131822219;
public static final int stringId1666=2131822220;
public static final int stringId1667=2131822221;
public static final int stringId1668=2131822222;
public static final int stringId1669=2131822223;
public static final int stringId1670=2131822224;
public static final int stringId1671=2131822225;
public static final int stringId1672=2131822226;
public static final int stringId1673=2131822227;
public static final int stringId1674=2131822228;
public static final int stringId1675=2131822229;
public static final int stringId1676=2131822230;
public static final int stringId1677=2131822231;
public static final int stringId1678=2131822232;
public static final int stringId1679=2131822233;
public static final int stringId1680=2131822234;
public static final int stringId1681=2131822235;
public static final int stringId1682=2131822236;
public static final int stringId1683=2131822237;
public static final int stringId1684=2131822238;
public static final int stringId1685=2131822239;
public static final int stringId1686=2131822240;
public static final int stringId1687=2131822241;
/**
 * The suffix skips 1688, from 1687 to 1689, while the value goes from 2131822241 to 2131822242.
 * Lines of this kind are declared one per line, with no field written in a different way. That
 * makes it safe to check the step-of-one pattern by comparing neighbouring lines.
 */
public static final int stringId1689=2131822242;
public static final int stringId1690=2131822243;
/**
 * The suffix skips 1691, from 1690 to 1692, while the value goes from 2131822243 to 2131822244.
 * After this point the suffixes run without gaps until 1970.
 */
public static final int stringId1692=2131822244;
public static final int stringId1693=2131822245;
public static final int stringId1694=2131822246;
public static final int stringId1695=2131822247;
public static final int stringId1696=2131822248;
public static final int stringId1697=2131822249;
public static final int stringId1698=2131822250;
public static final int stringId1699=2131822251;
public static final int stringId1700=2131822252;
public static final int stringId1701=2131822253;
public static final int stringId1702=2131822254;
public static final int stringId1703=2131822255;
public static final int stringId1704=2131822256;
public static final int stringId1705=2131822257;
public static final int stringId1706=2131822258;
public static final int stringId1707=2131822259;
public static final int stringId1708=2131822260;
public static final int stringId1709=2131822261;
public static final int stringId1710=2131822262;
public static final int stringId1711=2131822263;
public static final int stringId1712=2131822264;
public static final int stringId1713=2131822265;
public static final int stringId1714=2131822266;
public static final int stringId1715=2131822267;
public static final int stringId1716=2131822268;
public static final int stringId1717=2131822269;
public static final int stringId1718=2131822270;
public static final int stringId1719=2131822271;
public static final int stringId1720=2131822272;
public static final int stringId1721=2131822273;
public static final int stringId1722=2131822274;
public static final int stringId1723=2131822275;
public static final int stringId1724=2131822276;
public static final int stringId1725=2131822277;
public static final int stringId1726=2131822278;
public static final int stringId1727=2131822279;
public static final int stringId1728=2131822280;
public static final int stringId1729=2131822281;
public static final int stringId1730=2131822282;
public static final int stringId1731=2131822283;
public static final int stringId1732=2131822284;
public static final int stringId1733=2131822285;
public static final int stringId1734=2131822286;
public static final int stringId1735=2131822287;
public static final int stringId1736=2131822288;
public static final int stringId1737=2131822289;
public static final int stringId1738=2131822290;
public static final int stringId1739=2131822291;
public static final int stringId1740=2131822292;
public static final int stringId1741=2131822293;
public static final int stringId1742=2131822294;
public static final int stringId1743=2131822295;
public static final int stringId1744=2131822296;
public static final int stringId1745=2131822297;
public static final int stringId1746=2131822298;
public static final int stringId1747=2131822299;
public static final int stringId1748=2131822300;
public static final int stringId1749=2131822301;
public static final int stringId1750=2131822302;
public static final int stringId1751=2131822303;
public static final int stringId1752=2131822304;
public static final int stringId1753=2131822305;
public static final int stringId1754=2131822306;
public static final int stringId1755=2131822307;
public static final int stringId1756=2131822308;
public static final int stringId1757=2131822309;
public static final int stringId1758=2131822310;
public static final int stringId1759=2131822311;
public static final int stringId1760=2131822312;
public static final int stringId1761=2131822313;
public static final int stringId1762=2131822314;
public static final int stringId1763=2131822315;
public static final int stringId1764=2131822316;
public static final int stringId1765=2131822317;
public static final int stringId1766=2131822318;
public static final int stringId1767=2131822319;
public static final int stringId1768=2131822320;
public static final int stringId1769=2131822321;
public static final int stringId1770=2131822322;
public static final int stringId1771=2131822323;
public static final int stringId1772=2131822324;
public static final int stringId1773=2131822325;
public static final int stringId1774=2131822326;
public static final int stringId1775=2131822327;
public static final int stringId1776=2131822328;
public static final int stringId1777=2131822329;
public static final int stringId1778=2131822330;
public static final int stringId1779=2131822331;
public static final int stringId1780=2131822332;
public static final int stringId1781=2131822333;
public static final int stringId1782=2131822334;
public static final int stringId1783=2131822335;
/**
 * In the middle of the unbroken stretch, suffix and value rise together. Here stringId1784 is
 * 2131822336, and 2131822336 minus 1784 is 2131820552. That same offset holds for every field from
 * stringId1692 through stringId1970, and only in that range.
 */
public static final int stringId1784=2131822336;
public static final int stringId1785=2131822337;
public static final int stringId1786=2131822338;
public static final int stringId1787=2131822339;
public static final int stringId1788=2131822340;
public static final int stringId1789=2131822341;
public static final int stringId1790=2131822342;
public static final int stringId1791=2131822343;
public static final int stringId1792=2131822344;
public static final int stringId1793=2131822345;
public static final int stringId1794=2131822346;
public static final int stringId1795=2131822347;
public static final int stringId1796=2131822348;
public static final int stringId1797=2131822349;
public static final int stringId1798=2131822350;
public static final int stringId1799=2131822351;
public static final int stringId1800=2131822352;
public static final int stringId1801=2131822353;
public static final int stringId1802=2131822354;
public static final int stringId1803=2131822355;
public static final int stringId1804=2131822356;
public static final int stringId1805=2131822357;
public static final int stringId1806=2131822358;
public static final int stringId1807=2131822359;
public static final int stringId1808=2131822360;
public static final int stringId1809=2131822361;
public static final int stringId1810=2131822362;
public static final int stringId1811=2131822363;
public static final int stringId1812=2131822364;
public static final int stringId1813=2131822365;
public static final int stringId1814=2131822366;
public static final int stringId1815=2131822367;
public static final int stringId1816=2131822368;
public static final int stringId1817=2131822369;
public static final int stringId1818=2131822370;
public static final int stringId1819=2131822371;
public static final int stringId1820=2131822372;
public static final int stringId1821=2131822373;
public static final int stringId1822=2131822374;
public static final int stringId1823=2131822375;
public static final int stringId1824=2131822376;
public static final int stringId1825=2131822377;
public static final int stringId1826=2131822378;
public static final int stringId1827=2131822379;
public static final int stringId1828=2131822380;
public static final int stringId1829=2131822381;
public static final int stringId1830=2131822382;
public static final int stringId1831=2131822383;
public static final int stringId1832=2131822384;
public static final int stringId1833=2131822385;
public static final int stringId1834=2131822386;
public static final int stringId1835=2131822387;
public static final int stringId1836=2131822388;
public static final int stringId1837=2131822389;
public static final int stringId1838=2131822390;
public static final int stringId1839=2131822391;
public static final int stringId1840=2131822392;
public static final int stringId1841=2131822393;
public static final int stringId1842=2131822394;
public static final int stringId1843=2131822395;
public static final int stringId1844=2131822396;
public static final int stringId1845=2131822397;
public static final int stringId1846=2131822398;
public static final int stringId1847=2131822399;
public static final int stringId1848=2131822400;
public static final int stringId1849=2131822401;
public static final int stringId1850=2131822402;
public static final int stringId1851=2131822403;
public static final int stringId1852=2131822404;
public static final int stringId1853=2131822405;
public static final int stringId1854=2131822406;
public static final int stringId1855=2131822407;
public static final int stringId1856=2131822408;
public static final int stringId1857=2131822409;
public static final int stringId1858=2131822410;
public static final int stringId1859=2131822411;
public static final int stringId1860=2131822412;
public static final int stringId1861=2131822413;
public static final int stringId1862=2131822414;
public static final int stringId1863=2131822415;
public static final int stringId1864=2131822416;
public static final int stringId1865=2131822417;
public static final int stringId1866=2131822418;
public static final int stringId1867=2131822419;
public static final int stringId1868=2131822420;
public static final int stringId1869=2131822421;
public static final int stringId1870=2131822422;
public static final int stringId1871=2131822423;
public static final int stringId1872=2131822424;
public static final int stringId1873=2131822425;
public static final int stringId1874=2131822426;
public static final int stringId1875=2131822427;
public static final int stringId1876=2131822428;
public static final int stringId1877=2131822429;
public static final int stringId1878=2131822430;
public static final int stringId1879=2131822431;
public static final int stringId1880=2131822432;
public static final int stringId1881=2131822433;
public static final int stringId1882=2131822434;
public static final int stringId1883=2131822435;
public static final int stringId1884=2131822436;
public static final int stringId1885=2131822437;
public static final int stringId1886=2131822438;
public static final int stringId1887=2131822439;
public static final int stringId1888=2131822440;
public static final int stringId1889=2131822441;
public static final int stringId1890=2131822442;
public static final int stringId1891=2131822443;
public static final int stringId1892=2131822444;
public static final int stringId1893=2131822445;
public static final int stringId1894=2131822446;
public static final int stringId1895=2131822447;
public static final int stringId1896=2131822448;
public static final int stringId1897=2131822449;
public static final int stringId1898=2131822450;
public static final int stringId1899=2131822451;
public static final int stringId1900=2131822452;
public static final int stringId1901=2131822453;
public static final int stringId1902=2131822454;
public static final int stringId1903=2131822455;
public static final int stringId1904=2131822456;
public static final int stringId1905=2131822457;
public static final int stringId1906=2131822458;
public static final int stringId1907=2131822459;
public static final int stringId1908=2131822460;
public static final int stringId1909=2131822461;
public static final int stringId1910=2131822462;
public static final int stringId1911=2131822463;
public static final int stringId1912=2131822464;
public static final int stringId1913=2131822465;
public static final int stringId1914=2131822466;
public static final int stringId1915=2131822467;
public static final int stringId1916=2131822468;
public static final int stringId1917=2131822469;
public static final int stringId1918=2131822470;
public static final int stringId1919=2131822471;
public static final int stringId1920=2131822472;
public static final int stringId1921=2131822473;
public static final int stringId1922=2131822474;
public static final int stringId1923=2131822475;
public static final int stringId1924=2131822476;
public static final int stringId1925=2131822477;
public static final int stringId1926=2131822478;
public static final int stringId1927=2131822479;
public static final int stringId1928=2131822480;
public static final int stringId1929=2131822481;
public static final int stringId1930=2131822482;
public static final int stringId1931=2131822483;
public static final int stringId1932=2131822484;
public static final int stringId1933=2131822485;
public static final int stringId1934=2131822486;
public static final int stringId1935=2131822487;
public static final int stringId1936=2131822488;
public static final int stringId1937=2131822489;
public static final int stringId1938=2131822490;
public static final int stringId1939=2131822491;
public static final int stringId1940=2131822492;
public static final int stringId1941=2131822493;
public static final int stringId1942=2131822494;
public static final int stringId1943=2131822495;
public static final int stringId1944=2131822496;
public static final int stringId1945=2131822497;
public static final int stringId1946=2131822498;
public static final int stringId1947=2131822499;
public static final int stringId1948=2131822500;
public static final int stringId1949=2131822501;
public static final int stringId1950=2131822502;
public static final int stringId1951=2131822503;
public static final int stringId1952=2131822504;
public static final int stringId1953=2131822505;
public static final int stringId1954=2131822506;
public static final int stringId1955=2131822507;
public static final int stringId1956=2131822508;
public static final int stringId1957=2131822509;
public static final int stringId1958=2131822510;
public static final int stringId1959=2131822511;
public static final int stringId1960=2131822512;
public static final int stringId1961=2131822513;
public static final int stringId1962=2131822514;
public static final int stringId1963=2131822515;
public static final int stringId1964=2131822516;
public static final int stringId1965=2131822517;
public static final int stringId1966=2131822518;
public static final int stringId1967=2131822519;
public static final int stringId1968=2131822520;
public static final int stringId1969=2131822521;
public static final int stringId1970=2131822522;
/**
 * The suffix skips 1971, from 1970 to 1972, while the value goes from 2131822522 to 2131822523.
 * This shrinks the suffix-to-value offset by one again, to 2131820551 for stringId1972 through
 * stringId1978.
 */
public static final int stringId1972=2131822523;
public static final int stringId1973=2131822524;
public static final int stringId1974=2131822525;
public static final int stringId1975=2131822526;
public static final int stringId1976=2131822527;
public static final int stringId1977=2131822528;
public static final int stringId1978=2131822529;
/**
 * The suffix skips 1979, from 1978 to 1980, while the value goes from 2131822529 to 2131822530.
 * From here to the end the offset is 2131820550, so stringId1980 plus 2131820550 gives 2131822530.
 */
public static final int stringId1980=2131822530;
public static final int stringId1981=2131822531;
public static final int stringId1982=2131822532;
public static final int stringId1983=2131822533;
public static final int stringId1984=2131822534;
public static final int stringId1985=2131822535;
public static final int stringId1986=2131822536;
public static final int stringId1987=2131822537;
public static final int stringId1988=2131822538;
public static final int stringId1989=2131822539;
public static final int stringId1990=2131822540;
public static final int stringId1991=2131822541;
public static final int stringId1992=2131822542;
/**
 * Last field, with the highest value, 2131822543. Counting fields, the run starts at 2131822042
 * and holds 502 declarations, and 2131822042 plus 501 gives this value. That confirms the values
 * run with no holes and no repeats.
 */
public static final int stringId1993=2131822543;
    }
