/*
 * Declares a flat table of int constants, one per name, with no methods and no state beyond the
 * fields themselves. In declaration order the values run without a gap or repeat from 2131822084
 * to 2131822597: 514 fields and 514 distinct numbers. The numeric suffixes in the names skip in
 * several places and are ordered character by character, not by numeric size. Because of that, the
 * suffix and the value are not linked by a fixed offset. Each field is a static final int with a
 * constant initializer, so javac copies the number into every class that uses it.
 */
package com.evmebex.android.friends;

// String resource identifiers for the friends package.
public final class R$string {

    /**
     * Each field holds 2131822084 plus its zero-based position in the list. For example,
     * stringResource1512 is the eleventh field, position 10, and holds 2131822084 + 10 =
     * 2131822094. Because these are compile-time constants, classes compiled against them keep the
     * old number if a value here changes, until those classes are rebuilt. They can also appear in
     * switch case labels, where javac requires every label to be distinct. The one-per-field
     * spacing keeps the labels distinct.
     */
    public static final int stringResource1502 = 2131822084;
    public static final int stringResource1503 = 2131822085;
    public static final int stringResource1504 = 2131822086;
    public static final int stringResource1505 = 2131822087;
    public static final int stringResource1506 = 2131822088;
    public static final int stringResource1507 = 2131822089;
    public static final int stringResource1508 = 2131822090;
    public static final int stringResource1509 = 2131822091;
    public static final int stringResource1510 = 2131822092;
    public static final int stringResource1511 = 2131822093;
    public static final int stringResource1512 = 2131822094;
    public static final int stringResource1513 = 2131822095;
    public static final int stringResource1514 = 2131822096;
    public static final int stringResource1515 = 2131822097;
    public static final int stringResource1516 = 2131822098;
    public static final int stringResource1517 = 2131822099;
    public static final int stringResource1518 = 2131822100;
    public static final int stringResource1519 = 2131822101;
    public static final int stringResource1520 = 2131822102;
    public static final int stringResource1521 = 2131822103;
    public static final int stringResource1522 = 2131822104;
    public static final int stringResource1523 = 2131822105;
    public static final int stringResource1524 = 2131822106;
    /**
     * In a run where the suffixes have no gaps, value minus suffix stays fixed. From
     * stringResource1502 to stringResource1543 that difference is 2131822084 - 1502 = 2131820582.
     * For example, stringResource1525 holds 2131820582 + 1525 = 2131822107.
     */
    public static final int stringResource1525 = 2131822107;
    public static final int stringResource1526 = 2131822108;
    public static final int stringResource1527 = 2131822109;
    public static final int stringResource1528 = 2131822110;
    public static final int stringResource1529 = 2131822111;
    public static final int stringResource1530 = 2131822112;
    public static final int stringResource1531 = 2131822113;
    public static final int stringResource1532 = 2131822114;
    public static final int stringResource1533 = 2131822115;
    public static final int stringResource1534 = 2131822116;
    public static final int stringResource1535 = 2131822117;
    public static final int stringResource1536 = 2131822118;
    public static final int stringResource1537 = 2131822119;
    public static final int stringResource1538 = 2131822120;
    public static final int stringResource1539 = 2131822121;
    public static final int stringResource1540 = 2131822122;
    public static final int stringResource1541 = 2131822123;
    public static final int stringResource1542 = 2131822124;
    public static final int stringResource1543 = 2131822125;
    /**
     * The suffix 1544 is not declared, but the value still steps by one, from 2131822125 to
     * 2131822126. From here, value minus suffix drops to 2131820581, so you cannot work out a
     * field's number from its name alone.
     */
    public static final int stringResource1545 = 2131822126;
    public static final int stringResource1546 = 2131822127;
    public static final int stringResource1547 = 2131822128;
    public static final int stringResource1548 = 2131822129;
    public static final int stringResource1549 = 2131822130;
    public static final int stringResource1550 = 2131822131;
    public static final int stringResource1551 = 2131822132;
    public static final int stringResource1552 = 2131822133;
    public static final int stringResource1553 = 2131822134;
    public static final int stringResource1554 = 2131822135;
    public static final int stringResource1555 = 2131822136;
    public static final int stringResource1556 = 2131822137;
    public static final int stringResource1557 = 2131822138;
    public static final int stringResource1558 = 2131822139;
    public static final int stringResource1559 = 2131822140;
    public static final int stringResource1560 = 2131822141;
    public static final int stringResource1561 = 2131822142;
    public static final int stringResource1562 = 2131822143;
    public static final int stringResource1563 = 2131822144;
    public static final int stringResource1564 = 2131822145;
    public static final int stringResource1565 = 2131822146;
    public static final int stringResource1566 = 2131822147;
    public static final int stringResource1567 = 2131822148;
    public static final int stringResource1568 = 2131822149;
    public static final int stringResource1569 = 2131822150;
    /**
     * The suffixes jump from 1569 to 1595, leaving out 25 names, yet the value steps by one, from
     * 2131822150 to 2131822151. Value minus suffix therefore falls by 25, to 2131822151 - 1595 =
     * 2131820556.
     */
    public static final int stringResource1595 = 2131822151;
    public static final int stringResource1596 = 2131822152;
    public static final int stringResource1597 = 2131822153;
    public static final int stringResource1598 = 2131822154;
    public static final int stringResource1599 = 2131822155;
    public static final int stringResource1600 = 2131822156;
    public static final int stringResource1601 = 2131822157;
    public static final int stringResource1602 = 2131822158;
    public static final int stringResource1603 = 2131822159;
    public static final int stringResource1604 = 2131822160;
    public static final int stringResource1605 = 2131822161;
    public static final int stringResource1606 = 2131822162;
    public static final int stringResource1607 = 2131822163;
    public static final int stringResource1608 = 2131822164;
    public static final int stringResource1609 = 2131822165;
    public static final int stringResource1610 = 2131822166;
    public static final int stringResource1611 = 2131822167;
    public static final int stringResource1612 = 2131822168;
    public static final int stringResource1613 = 2131822169;
    public static final int stringResource1614 = 2131822170;
    public static final int stringResource1615 = 2131822171;
    public static final int stringResource1616 = 2131822172;
    public static final int stringResource1617 = 2131822173;
    public static final int stringResource1618 = 2131822174;
    public static final int stringResource1619 = 2131822175;
    public static final int stringResource1620 = 2131822176;
    public static final int stringResource1621 = 2131822177;
    public static final int stringResource1622 = 2131822178;
    public static final int stringResource1623 = 2131822179;
    public static final int stringResource1624 = 2131822180;
    public static final int stringResource1625 = 2131822181;
    public static final int stringResource1626 = 2131822182;
    public static final int stringResource1627 = 2131822183;
    public static final int stringResource1628 = 2131822184;
    public static final int stringResource1629 = 2131822185;
    /**
     * Suffix 1630 is skipped here, while the value moves from 2131822185 to 2131822186. The offset
     * becomes 2131822186 - 1631 = 2131820555.
     */
    public static final int stringResource1631 = 2131822186;
    public static final int stringResource1632 = 2131822187;
    public static final int stringResource1633 = 2131822188;
    public static final int stringResource1634 = 2131822189;
    public static final int stringResource1635 = 2131822190;
    public static final int stringResource1636 = 2131822191;
    public static final int stringResource1637 = 2131822192;
    public static final int stringResource1638 = 2131822193;
    public static final int stringResource1639 = 2131822194;
    public static final int stringResource1640 = 2131822195;
    public static final int stringResource1641 = 2131822196;
    public static final int stringResource1642 = 2131822197;
    public static final int stringResource1643 = 2131822198;
    public static final int stringResource1644 = 2131822199;
    public static final int stringResource1645 = 2131822200;
    public static final int stringResource1646 = 2131822201;
    public static final int stringResource1647 = 2131822202;
    public static final int stringResource1648 = 2131822203;
    public static final int stringResource1649 = 2131822204;
    public static final int stringResource1650 = 2131822205;
    public static final int stringResource1651 = 2131822206;
    public static final int stringResource1652 = 2131822207;
    public static final int stringResource1653 = 2131822208;
    public static final int stringResource1654 = 2131822209;
    public static final int stringResource1655 = 2131822210;
    public static final int stringResource1656 = 2131822211;
    public static final int stringResource1657 = 2131822212;
    public static final int stringResource1658 = 2131822213;
    public static final int stringResource1659 = 2131822214;
    public static final int stringResource1660 = 2131822215;
    /**
     * Suffix 1661 is skipped, and the value still advances by one, to 2131822216. Each skipped
     * suffix lowers value minus suffix by exactly one, giving 2131820554 from this field on.
     */
    public static final int stringResource1662 = 2131822216;
    public static final int stringResource1663 = 2131822217;
    public static final int stringResource1664 = 2131822218;
    public static final int stringResource1665 = 2131822219;
    public static final int stringResource1666 = 2131822220;
    public static final int stringResource1667 = 2131822221;
    public static final int stringResource1668 = 2131822222;
    public static final int stringResource1669 = 2131822223;
    public static final int stringResource1670 = 2131822224;
    public static final int stringResource1671 = 2131822225;
    public static final int stringResource1672 = 2131822226;
    public static final int stringResource1673 = 2131822227;
    public static final int stringResource1674 = 2131822228;
    public static final int stringResource1675 = 2131822229;
    public static final int stringResource1676 = 2131822230;
    public static final int stringResource1677 = 2131822231;
    public static final int stringResource1678 = 2131822232;
    public static final int stringResource1679 = 2131822233;
    public static final int stringResource1680 = 2131822234;
    public static final int stringResource1681 = 2131822235;
    public static final int stringResource1682 = 2131822236;
    public static final int stringResource1683 = 2131822237;
    public static final int stringResource1684 = 2131822238;
    public static final int stringResource1685 = 2131822239;
    public static final int stringResource1686 = 2131822240;
    public static final int stringResource1687 = 2131822241;
    /**
     * Two short gaps sit close together here. 1688 is missing before this field, which holds
     * 2131822242. 1691 is missing before stringResource1692, which holds 2131822244. Across both
     * gaps the values stay consecutive.
     */
    public static final int stringResource1689 = 2131822242;
    public static final int stringResource1690 = 2131822243;
    public static final int stringResource1692 = 2131822244;
    public static final int stringResource1693 = 2131822245;
    public static final int stringResource1694 = 2131822246;
    public static final int stringResource1695 = 2131822247;
    public static final int stringResource1696 = 2131822248;
    public static final int stringResource1697 = 2131822249;
    public static final int stringResource1698 = 2131822250;
    public static final int stringResource1699 = 2131822251;
    public static final int stringResource1700 = 2131822252;
    public static final int stringResource1701 = 2131822253;
    public static final int stringResource1702 = 2131822254;
    public static final int stringResource1703 = 2131822255;
    public static final int stringResource1704 = 2131822256;
    public static final int stringResource1705 = 2131822257;
    public static final int stringResource1706 = 2131822258;
    public static final int stringResource1707 = 2131822259;
    public static final int stringResource1708 = 2131822260;
    public static final int stringResource1709 = 2131822261;
    public static final int stringResource1710 = 2131822262;
    public static final int stringResource1711 = 2131822263;
    public static final int stringResource1712 = 2131822264;
    public static final int stringResource1713 = 2131822265;
    public static final int stringResource1714 = 2131822266;
    public static final int stringResource1715 = 2131822267;
    public static final int stringResource1716 = 2131822268;
    public static final int stringResource1717 = 2131822269;
    public static final int stringResource1718 = 2131822270;
    public static final int stringResource1719 = 2131822271;
    public static final int stringResource1720 = 2131822272;
    public static final int stringResource1721 = 2131822273;
    public static final int stringResource1722 = 2131822274;
    public static final int stringResource1723 = 2131822275;
    public static final int stringResource1724 = 2131822276;
    /**
     * This long stretch from 1692 to 1970 has no suffix gaps. The position rule can be checked
     * directly: this field is at position 193 and holds 2131822084 + 193 = 2131822277.
     */
    public static final int stringResource1725 = 2131822277;
    public static final int stringResource1726 = 2131822278;
    public static final int stringResource1727 = 2131822279;
    public static final int stringResource1728 = 2131822280;
    public static final int stringResource1729 = 2131822281;
    public static final int stringResource1730 = 2131822282;
    public static final int stringResource1731 = 2131822283;
    public static final int stringResource1732 = 2131822284;
    public static final int stringResource1733 = 2131822285;
    public static final int stringResource1734 = 2131822286;
    public static final int stringResource1735 = 2131822287;
    public static final int stringResource1736 = 2131822288;
    public static final int stringResource1737 = 2131822289;
    public static final int stringResource1738 = 2131822290;
    public static final int stringResource1739 = 2131822291;
    public static final int stringResource1740 = 2131822292;
    public static final int stringResource1741 = 2131822293;
    public static final int stringResource1742 = 2131822294;
    public static final int stringResource1743 = 2131822295;
    public static final int stringResource1744 = 2131822296;
    public static final int stringResource1745 = 2131822297;
    public static final int stringResource1746 = 2131822298;
    public static final int stringResource1747 = 2131822299;
    public static final int stringResource1748 = 2131822300;
    public static final int stringResource1749 = 2131822301;
    public static final int stringResource1750 = 2131822302;
    public static final int stringResource1751 = 2131822303;
    public static final int stringResource1752 = 2131822304;
    public static final int stringResource1753 = 2131822305;
    public static final int stringResource1754 = 2131822306;
    public static final int stringResource1755 = 2131822307;
    public static final int stringResource1756 = 2131822308;
    public static final int stringResource1757 = 2131822309;
    public static final int stringResource1758 = 2131822310;
    public static final int stringResource1759 = 2131822311;
    public static final int stringResource1760 = 2131822312;
    public static final int stringResource1761 = 2131822313;
    public static final int stringResource1762 = 2131822314;
    public static final int stringResource1763 = 2131822315;
    public static final int stringResource1764 = 2131822316;
    public static final int stringResource1765 = 2131822317;
    public static final int stringResource1766 = 2131822318;
    public static final int stringResource1767 = 2131822319;
    public static final int stringResource1768 = 2131822320;
    public static final int stringResource1769 = 2131822321;
    public static final int stringResource1770 = 2131822322;
    public static final int stringResource1771 = 2131822323;
    public static final int stringResource1772 = 2131822324;
    public static final int stringResource1773 = 2131822325;
    public static final int stringResource1774 = 2131822326;
    public static final int stringResource1775 = 2131822327;
    public static final int stringResource1776 = 2131822328;
    public static final int stringResource1777 = 2131822329;
    public static final int stringResource1778 = 2131822330;
    public static final int stringResource1779 = 2131822331;
    public static final int stringResource1780 = 2131822332;
    public static final int stringResource1781 = 2131822333;
    public static final int stringResource1782 = 2131822334;
    public static final int stringResource1783 = 2131822335;
    public static final int stringResource1784 = 2131822336;
    public static final int stringResource1785 = 2131822337;
    public static final int stringResource1786 = 2131822338;
    public static final int stringResource1787 = 2131822339;
    public static final int stringResource1788 = 2131822340;
    public static final int stringResource1789 = 2131822341;
    public static final int stringResource1790 = 2131822342;
    public static final int stringResource1791 = 2131822343;
    public static final int stringResource1792 = 2131822344;
    public static final int stringResource1793 = 2131822345;
    public static final int stringResource1794 = 2131822346;
    public static final int stringResource1795 = 2131822347;
    public static final int stringResource1796 = 2131822348;
    public static final int stringResource1797 = 2131822349;
    public static final int stringResource1798 = 2131822350;
    public static final int stringResource1799 = 2131822351;
    public static final int stringResource1800 = 2131822352;
    public static final int stringResource1801 = 2131822353;
    public static final int stringResource1802 = 2131822354;
    public static final int stringResource1803 = 2131822355;
    public static final int stringResource1804 = 2131822356;
    public static final int stringResource1805 = 2131822357;
    public static final int stringResource1806 = 2131822358;
    public static final int stringResource1807 = 2131822359;
    public static final int stringResource1808 = 2131822360;
    public static final int stringResource1809 = 2131822361;
    public static final int stringResource1810 = 2131822362;
    public static final int stringResource1811 = 2131822363;
    public static final int stringResource1812 = 2131822364;
    public static final int stringResource1813 = 2131822365;
    public static final int stringResource1814 = 2131822366;
    public static final int stringResource1815 = 2131822367;
    public static final int stringResource1816 = 2131822368;
    public static final int stringResource1817 = 2131822369;
    public static final int stringResource1818 = 2131822370;
    public static final int stringResource1819 = 2131822371;
    public static final int stringResource1820 = 2131822372;
    public static final int stringResource1821 = 2131822373;
    public static final int stringResource1822 = 2131822374;
    public static final int stringResource1823 = 2131822375;
    public static final int stringResource1824 = 2131822376;
    /**
     * Still inside the unbroken stretch. This field is at position 293 and holds 2131822377, so
     * the suffix 1825 and the value differ by 2131820552, the same as at stringResource1725.
     */
    public static final int stringResource1825 = 2131822377;
    public static final int stringResource1826 = 2131822378;
    public static final int stringResource1827 = 2131822379;
    public static final int stringResource1828 = 2131822380;
    public static final int stringResource1829 = 2131822381;
    public static final int stringResource1830 = 2131822382;
    public static final int stringResource1831 = 2131822383;
    public static final int stringResource1832 = 2131822384;
    public static final int stringResource1833 = 2131822385;
    public static final int stringResource1834 = 2131822386;
    public static final int stringResource1835 = 2131822387;
    public static final int stringResource1836 = 2131822388;
    public static final int stringResource1837 = 2131822389;
    public static final int stringResource1838 = 2131822390;
    public static final int stringResource1839 = 2131822391;
    public static final int stringResource1840 = 2131822392;
    public static final int stringResource1841 = 2131822393;
    public static final int stringResource1842 = 2131822394;
    public static final int stringResource1843 = 2131822395;
    public static final int stringResource1844 = 2131822396;
    public static final int stringResource1845 = 2131822397;
    public static final int stringResource1846 = 2131822398;
    public static final int stringResource1847 = 2131822399;
    public static final int stringResource1848 = 2131822400;
    public static final int stringResource1849 = 2131822401;
    public static final int stringResource1850 = 2131822402;
    public static final int stringResource1851 = 2131822403;
    public static final int stringResource1852 = 2131822404;
    public static final int stringResource1853 = 2131822405;
    public static final int stringResource1854 = 2131822406;
    public static final int stringResource1855 = 2131822407;
    public static final int stringResource1856 = 2131822408;
    public static final int stringResource1857 = 2131822409;
    public static final int stringResource1858 = 2131822410;
    public static final int stringResource1859 = 2131822411;
    public static final int stringResource1860 = 2131822412;
    public static final int stringResource1861 = 2131822413;
    public static final int stringResource1862 = 2131822414;
    public static final int stringResource1863 = 2131822415;
    public static final int stringResource1864 = 2131822416;
    public static final int stringResource1865 = 2131822417;
    public static final int stringResource1866 = 2131822418;
    public static final int stringResource1867 = 2131822419;
    public static final int stringResource1868 = 2131822420;
    public static final int stringResource1869 = 2131822421;
    public static final int stringResource1870 = 2131822422;
    public static final int stringResource1871 = 2131822423;
    public static final int stringResource1872 = 2131822424;
    public static final int stringResource1873 = 2131822425;
    public static final int stringResource1874 = 2131822426;
    public static final int stringResource1875 = 2131822427;
    public static final int stringResource1876 = 2131822428;
    public static final int stringResource1877 = 2131822429;
    public static final int stringResource1878 = 2131822430;
    public static final int stringResource1879 = 2131822431;
    public static final int stringResource1880 = 2131822432;
    public static final int stringResource1881 = 2131822433;
    public static final int stringResource1882 = 2131822434;
    public static final int stringResource1883 = 2131822435;
    public static final int stringResource1884 = 2131822436;
    public static final int stringResource1885 = 2131822437;
    public static final int stringResource1886 = 2131822438;
    public static final int stringResource1887 = 2131822439;
    public static final int stringResource1888 = 2131822440;
    public static final int stringResource1889 = 2131822441;
    public static final int stringResource1890 = 2131822442;
    public static final int stringResource1891 = 2131822443;
    public static final int stringResource1892 = 2131822444;
    public static final int stringResource1893 = 2131822445;
    public static final int stringResource1894 = 2131822446;
    public static final int stringResource1895 = 2131822447;
    public static final int stringResource1896 = 2131822448;
    public static final int stringResource1897 = 2131822449;
    public static final int stringResource1898 = 2131822450;
    public static final int stringResource1899 = 2131822451;
    public static final int stringResource1900 = 2131822452;
    public static final int stringResource1901 = 2131822453;
    public static final int stringResource1902 = 2131822454;
    public static final int stringResource1903 = 2131822455;
    public static final int stringResource1904 = 2131822456;
    public static final int stringResource1905 = 2131822457;
    public static final int stringResource1906 = 2131822458;
    public static final int stringResource1907 = 2131822459;
    public static final int stringResource1908 = 2131822460;
    public static final int stringResource1909 = 2131822461;
    public static final int stringResource1910 = 2131822462;
    public static final int stringResource1911 = 2131822463;
    public static final int stringResource1912 = 2131822464;
    public static final int stringResource1913 = 2131822465;
    public static final int stringResource1914 = 2131822466;
    public static final int stringResource1915 = 2131822467;
    public static final int stringResource1916 = 2131822468;
    public static final int stringResource1917 = 2131822469;
    public static final int stringResource1918 = 2131822470;
    public static final int stringResource1919 = 2131822471;
    public static final int stringResource1920 = 2131822472;
    public static final int stringResource1921 = 2131822473;
    public static final int stringResource1922 = 2131822474;
    public static final int stringResource1923 = 2131822475;
    public static final int stringResource1924 = 2131822476;
    /**
     * This field is at position 393 and holds 2131822477. Any field inserted above this point that
     * keeps the one-step sequence would shift this value and every later one by one. Code compiled
     * against the old numbers would then still use them.
     */
    public static final int stringResource1925 = 2131822477;
    public static final int stringResource1926 = 2131822478;
    public static final int stringResource1927 = 2131822479;
    public static final int stringResource1928 = 2131822480;
    public static final int stringResource1929 = 2131822481;
    public static final int stringResource1930 = 2131822482;
    public static final int stringResource1931 = 2131822483;
    public static final int stringResource1932 = 2131822484;
    public static final int stringResource1933 = 2131822485;
    public static final int stringResource1934 = 2131822486;
    public static final int stringResource1935 = 2131822487;
    public static final int stringResource1936 = 2131822488;
    public static final int stringResource1937 = 2131822489;
    public static final int stringResource1938 = 2131822490;
    public static final int stringResource1939 = 2131822491;
    public static final int stringResource1940 = 2131822492;
    public static final int stringResource1941 = 2131822493;
    public static final int stringResource1942 = 2131822494;
    public static final int stringResource1943 = 2131822495;
    public static final int stringResource1944 = 2131822496;
    public static final int stringResource1945 = 2131822497;
    public static final int stringResource1946 = 2131822498;
    public static final int stringResource1947 = 2131822499;
    public static final int stringResource1948 = 2131822500;
    public static final int stringResource1949 = 2131822501;
    public static final int stringResource1950 = 2131822502;
    public static final int stringResource1951 = 2131822503;
    public static final int stringResource1952 = 2131822504;
    public static final int stringResource1953 = 2131822505;
    public static final int stringResource1954 = 2131822506;
    public static final int stringResource1955 = 2131822507;
    public static final int stringResource1956 = 2131822508;
    public static final int stringResource1957 = 2131822509;
    public static final int stringResource1958 = 2131822510;
    public static final int stringResource1959 = 2131822511;
    public static final int stringResource1960 = 2131822512;
    public static final int stringResource1961 = 2131822513;
    public static final int stringResource1962 = 2131822514;
    public static final int stringResource1963 = 2131822515;
    public static final int stringResource1964 = 2131822516;
    public static final int stringResource1965 = 2131822517;
    public static final int stringResource1966 = 2131822518;
    public static final int stringResource1967 = 2131822519;
    public static final int stringResource1968 = 2131822520;
    public static final int stringResource1969 = 2131822521;
    public static final int stringResource1970 = 2131822522;
    /**
     * Suffix 1971 is skipped, and this field holds 2131822523, one more than stringResource1970.
     */
    public static final int stringResource1972 = 2131822523;
    public static final int stringResource1973 = 2131822524;
    public static final int stringResource1974 = 2131822525;
    public static final int stringResource1975 = 2131822526;
    public static final int stringResource1976 = 2131822527;
    public static final int stringResource1977 = 2131822528;
    public static final int stringResource1978 = 2131822529;
    /**
     * Suffix 1979 is skipped, and the value still steps from 2131822529 to 2131822530.
     */
    public static final int stringResource1980 = 2131822530;
    public static final int stringResource1981 = 2131822531;
    public static final int stringResource1982 = 2131822532;
    public static final int stringResource1983 = 2131822533;
    public static final int stringResource1984 = 2131822534;
    public static final int stringResource1985 = 2131822535;
    public static final int stringResource1986 = 2131822536;
    public static final int stringResource1987 = 2131822537;
    public static final int stringResource1988 = 2131822538;
    public static final int stringResource1989 = 2131822539;
    public static final int stringResource1990 = 2131822540;
    public static final int stringResource1991 = 2131822541;
    public static final int stringResource1992 = 2131822542;
    public static final int stringResource1993 = 2131822543;
    public static final int stringResource1994 = 2131822544;
    public static final int stringResource1995 = 2131822545;
    public static final int stringResource1996 = 2131822546;
    public static final int stringResource1997 = 2131822547;
    public static final int stringResource1998 = 2131822548;
    /**
     * Suffix 1999 is skipped. This field holds 2131822549, and the seven-digit names that follow
     * come before stringResource2001. That is because the suffixes are ordered character by
     * character: "2000" sorts before "2000001", which sorts before "2001".
     */
    public static final int stringResource2000 = 2131822549;
    /**
     * The suffix 2000001 follows 2000 because "2000" is a prefix of "2000001", and character order
     * puts the shorter string first. The value, 2131822550, continues one past stringResource2000.
     */
    public static final int stringResource2000001 = 2131822550;
    public static final int stringResource2000002 = 2131822551;
    public static final int stringResource2000003 = 2131822552;
    /**
     * The seven-digit suffixes jump from 2000003 to 2000125, and the value steps by one to
     * 2131822553. Value minus suffix means nothing useful for these names, because the suffixes
     * are far larger than in the four-digit run.
     */
    public static final int stringResource2000125 = 2131822553;
    public static final int stringResource2000126 = 2131822554;
    public static final int stringResource2000127 = 2131822555;
    public static final int stringResource2000128 = 2131822556;
    public static final int stringResource2000129 = 2131822557;
    public static final int stringResource2000130 = 2131822558;
    public static final int stringResource2000131 = 2131822559;
    public static final int stringResource2000132 = 2131822560;
    public static final int stringResource2000133 = 2131822561;
    public static final int stringResource2000134 = 2131822562;
    public static final int stringResource2000135 = 2131822563;
    public static final int stringResource2000136 = 2131822564;
    /**
     * This is the last seven-digit name, holding 2131822565. The next field, stringResource2001,
     * comes after it because in character order "2000137" and "2001" first differ at the fourth
     * character, where '0' sorts before '1'.
     */
    public static final int stringResource2000137 = 2131822565;
    /**
     * Sorted by number, this name would sit right after stringResource2000, but here it follows
     * all thirteen seven-digit names. Its value, 2131822566, follows its place in the list, not
     * its suffix. A new name placed by numeric size would break this ordering.
     */
    public static final int stringResource2001 = 2131822566;
    /**
     * Suffix 2002 is skipped, and the value steps to 2131822567.
     */
    public static final int stringResource2003 = 2131822567;
    public static final int stringResource2004 = 2131822568;
    public static final int stringResource2005 = 2131822569;
    public static final int stringResource2006 = 2131822570;
    public static final int stringResource2007 = 2131822571;
    public static final int stringResource2008 = 2131822572;
    public static final int stringResource2009 = 2131822573;
    public static final int stringResource2010 = 2131822574;
    public static final int stringResource2011 = 2131822575;
    public static final int stringResource2012 = 2131822576;
    public static final int stringResource2013 = 2131822577;
    public static final int stringResource2014 = 2131822578;
    public static final int stringResource2015 = 2131822579;
    public static final int stringResource2016 = 2131822580;
    public static final int stringResource2017 = 2131822581;
    public static final int stringResource2018 = 2131822582;
    public static final int stringResource2019 = 2131822583;
    public static final int stringResource2020 = 2131822584;
    public static final int stringResource2021 = 2131822585;
    public static final int stringResource2022 = 2131822586;
    public static final int stringResource2023 = 2131822587;
    public static final int stringResource2024 = 2131822588;
    public static final int stringResource2025 = 2131822589;
    /**
     * Suffix 2026 is skipped, and this field holds 2131822590, still one more than the field
     * before it.
     */
    public static final int stringResource2027 = 2131822590;
    public static final int stringResource2028 = 2131822591;
    public static final int stringResource2029 = 2131822592;
    public static final int stringResource2030 = 2131822593;
    public static final int stringResource2031 = 2131822594;
    public static final int stringResource2032 = 2131822595;
    public static final int stringResource2033 = 2131822596;
    /**
     * This is the last field, at position 513, and it holds 2131822084 + 513 = 2131822597. That
     * makes 514 fields in all, each with its own value and with no number left unused between the
     * first and the last.
     */
    public static final int stringResource2034 = 2131822597;
}
