/*
 * Holds a flat table of named int constants whose values run from 2131822042 to 2131822543 without
 * a break, rising by exactly one per field in declaration order, so the 502 fields carry 502
 * distinct values. The class has no methods or state and only supplies fixed numbers for other
 * code to reference by name. Because every field is a public static final int with a literal
 * initializer, each is a compile-time constant that javac copies into referencing classes, so
 * changing a value here has no effect on them until they are recompiled.
 */
package com.evmebex.module_push;

/**
 * The class is final and declares only fields, so the table's whole meaning lies in the
 * name-to-number pairs. Any value can be found from its position: the field at zero-based index i
 * holds 2131822042 + i. For example, the 110th field (index 109) holds 2131822042 + 109 =
 * 2131822151.
 */
public final class R$string {
    /**
     * Starts the sequence at the lowest value. Code that relies on these numbers being contiguous
     * can take this field as the base and the last field as the upper bound, 501 higher.
     */
    public static final int pushString1454 = 2131822042;
    public static final int pushString1455 = 2131822043;
    public static final int pushString1456 = 2131822044;
    public static final int pushString1457 = 2131822045;
    public static final int pushString1458 = 2131822046;
    public static final int pushString1459 = 2131822047;
    public static final int pushString1460 = 2131822048;
    public static final int pushString1461 = 2131822049;
    public static final int pushString1462 = 2131822050;
    public static final int pushString1463 = 2131822051;
    public static final int pushString1464 = 2131822052;
    public static final int pushString1465 = 2131822053;
    public static final int pushString1466 = 2131822054;
    public static final int pushString1467 = 2131822055;
    public static final int pushString1468 = 2131822056;
    public static final int pushString1469 = 2131822057;
    public static final int pushString1470 = 2131822058;
    public static final int pushString1471 = 2131822059;
    public static final int pushString1472 = 2131822060;
    public static final int pushString1473 = 2131822061;
    public static final int pushString1474 = 2131822062;
    public static final int pushString1475 = 2131822063;
    public static final int pushString1476 = 2131822064;
    public static final int pushString1477 = 2131822065;
    public static final int pushString1478 = 2131822066;
    public static final int pushString1479 = 2131822067;
    public static final int pushString1480 = 2131822068;
    public static final int pushString1481 = 2131822069;
    public static final int pushString1482 = 2131822070;
    public static final int pushString1483 = 2131822071;
    public static final int pushString1484 = 2131822072;
    public static final int pushString1485 = 2131822073;
    /**
     * The name suffix skips from 1485 to 1488 but the value does not: 2131822074 is just one above
     * the previous field's 2131822073. The number in a name is therefore not an offset and cannot
     * be used to compute a value; only declaration order can.
     */
    public static final int pushString1488 = 2131822074;
    public static final int pushString1489 = 2131822075;
    public static final int pushString1490 = 2131822076;
    public static final int pushString1491 = 2131822077;
    public static final int pushString1492 = 2131822078;
    public static final int pushString1493 = 2131822079;
    /**
     * Suffix 1494 is absent here, yet the value still rises by one, to 2131822080.
     */
    public static final int pushString1495 = 2131822080;
    /**
     * Suffix 1496 is skipped while the value keeps counting up by one, as it does across every gap
     * in the names.
     */
    public static final int pushString1497 = 2131822081;
    /**
     * Two suffixes, 1498 and 1499, are skipped before this field, and its value, 2131822082, still
     * follows the previous one by exactly one.
     */
    public static final int pushString1500 = 2131822082;
    public static final int pushString1501 = 2131822083;
    public static final int pushString1502 = 2131822084;
    public static final int pushString1503 = 2131822085;
    public static final int pushString1504 = 2131822086;
    public static final int pushString1505 = 2131822087;
    public static final int pushString1506 = 2131822088;
    public static final int pushString1507 = 2131822089;
    public static final int pushString1508 = 2131822090;
    public static final int pushString1509 = 2131822091;
    public static final int pushString1510 = 2131822092;
    public static final int pushString1511 = 2131822093;
    public static final int pushString1512 = 2131822094;
    public static final int pushString1513 = 2131822095;
    public static final int pushString1514 = 2131822096;
    public static final int pushString1515 = 2131822097;
    public static final int pushString1516 = 2131822098;
    public static final int pushString1517 = 2131822099;
    public static final int pushString1518 = 2131822100;
    public static final int pushString1519 = 2131822101;
    public static final int pushString1520 = 2131822102;
    public static final int pushString1521 = 2131822103;
    public static final int pushString1522 = 2131822104;
    public static final int pushString1523 = 2131822105;
    public static final int pushString1524 = 2131822106;
    public static final int pushString1525 = 2131822107;
    public static final int pushString1526 = 2131822108;
    public static final int pushString1527 = 2131822109;
    public static final int pushString1528 = 2131822110;
    public static final int pushString1529 = 2131822111;
    public static final int pushString1530 = 2131822112;
    public static final int pushString1531 = 2131822113;
    public static final int pushString1532 = 2131822114;
    public static final int pushString1533 = 2131822115;
    public static final int pushString1534 = 2131822116;
    public static final int pushString1535 = 2131822117;
    public static final int pushString1536 = 2131822118;
    public static final int pushString1537 = 2131822119;
    public static final int pushString1538 = 2131822120;
    public static final int pushString1539 = 2131822121;
    public static final int pushString1540 = 2131822122;
    public static final int pushString1541 = 2131822123;
    public static final int pushString1542 = 2131822124;
    public static final int pushString1543 = 2131822125;
    /**
     * Suffix 1544 is skipped. Across the whole table, 38 suffixes between 1454 and 1993 are
     * missing, which is why 540 possible names map onto only 502 values.
     */
    public static final int pushString1545 = 2131822126;
    public static final int pushString1546 = 2131822127;
    public static final int pushString1547 = 2131822128;
    public static final int pushString1548 = 2131822129;
    public static final int pushString1549 = 2131822130;
    public static final int pushString1550 = 2131822131;
    public static final int pushString1551 = 2131822132;
    public static final int pushString1552 = 2131822133;
    public static final int pushString1553 = 2131822134;
    public static final int pushString1554 = 2131822135;
    public static final int pushString1555 = 2131822136;
    public static final int pushString1556 = 2131822137;
    public static final int pushString1557 = 2131822138;
    public static final int pushString1558 = 2131822139;
    public static final int pushString1559 = 2131822140;
    public static final int pushString1560 = 2131822141;
    public static final int pushString1561 = 2131822142;
    public static final int pushString1562 = 2131822143;
    public static final int pushString1563 = 2131822144;
    public static final int pushString1564 = 2131822145;
    public static final int pushString1565 = 2131822146;
    public static final int pushString1566 = 2131822147;
    public static final int pushString1567 = 2131822148;
    public static final int pushString1568 = 2131822149;
    public static final int pushString1569 = 2131822150;
    /**
     * This is the widest gap in the names, with the 25 suffixes 1570 through 1594 all absent, yet
     * the value 2131822151 is only one above pushString1569's 2131822150. Adding a field for a
     * missing suffix would not fit into any free number: every value in the run is already taken,
     * so new entries could only go past the end or renumber the fields after them.
     */
    public static final int pushString1595 = 2131822151;
    public static final int pushString1596 = 2131822152;
    public static final int pushString1597 = 2131822153;
    public static final int pushString1598 = 2131822154;
    public static final int pushString1599 = 2131822155;
    public static final int pushString1600 = 2131822156;
    public static final int pushString1601 = 2131822157;
    public static final int pushString1602 = 2131822158;
    public static final int pushString1603 = 2131822159;
    public static final int pushString1604 = 2131822160;
    public static final int pushString1605 = 2131822161;
    public static final int pushString1606 = 2131822162;
    public static final int pushString1607 = 2131822163;
    public static final int pushString1608 = 2131822164;
    public static final int pushString1609 = 2131822165;
    public static final int pushString1610 = 2131822166;
    public static final int pushString1611 = 2131822167;
    public static final int pushString1612 = 2131822168;
    public static final int pushString1613 = 2131822169;
    public static final int pushString1614 = 2131822170;
    public static final int pushString1615 = 2131822171;
    public static final int pushString1616 = 2131822172;
    public static final int pushString1617 = 2131822173;
    public static final int pushString1618 = 2131822174;
    public static final int pushString1619 = 2131822175;
    public static final int pushString1620 = 2131822176;
    public static final int pushString1621 = 2131822177;
    public static final int pushString1622 = 2131822178;
    public static final int pushString1623 = 2131822179;
    public static final int pushString1624 = 2131822180;
    public static final int pushString1625 = 2131822181;
    public static final int pushString1626 = 2131822182;
    public static final int pushString1627 = 2131822183;
    public static final int pushString1628 = 2131822184;
    public static final int pushString1629 = 2131822185;
    /**
     * Suffix 1630 is skipped and the value continues unbroken at 2131822186.
     */
    public static final int pushString1631 = 2131822186;
    public static final int pushString1632 = 2131822187;
    public static final int pushString1633 = 2131822188;
    public static final int pushString1634 = 2131822189;
    public static final int pushString1635 = 2131822190;
    public static final int pushString1636 = 2131822191;
    public static final int pushString1637 = 2131822192;
    public static final int pushString1638 = 2131822193;
    public static final int pushString1639 = 2131822194;
    public static final int pushString1640 = 2131822195;
    public static final int pushString1641 = 2131822196;
    public static final int pushString1642 = 2131822197;
    public static final int pushString1643 = 2131822198;
    public static final int pushString1644 = 2131822199;
    public static final int pushString1645 = 2131822200;
    public static final int pushString1646 = 2131822201;
    public static final int pushString1647 = 2131822202;
    public static final int pushString1648 = 2131822203;
    public static final int pushString1649 = 2131822204;
    public static final int pushString1650 = 2131822205;
    public static final int pushString1651 = 2131822206;
    public static final int pushString1652 = 2131822207;
    public static final int pushString1653 = 2131822208;
    public static final int pushString1654 = 2131822209;
    public static final int pushString1655 = 2131822210;
    public static final int pushString1656 = 2131822211;
    public static final int pushString1657 = 2131822212;
    public static final int pushString1658 = 2131822213;
    public static final int pushString1659 = 2131822214;
    public static final int pushString1660 = 2131822215;
    /**
     * Suffix 1661 is skipped, and the value 2131822216 stays one above the preceding field's.
     */
    public static final int pushString1662 = 2131822216;
    public static final int pushString1663 = 2131822217;
    public static final int pushString1664 = 2131822218;
    public static final int pushString1665 = 2131822219;
    public static final int pushString1666 = 2131822220;
    public static final int pushString1667 = 2131822221;
    public static final int pushString1668 = 2131822222;
    public static final int pushString1669 = 2131822223;
    public static final int pushString1670 = 2131822224;
    public static final int pushString1671 = 2131822225;
    public static final int pushString1672 = 2131822226;
    public static final int pushString1673 = 2131822227;
    public static final int pushString1674 = 2131822228;
    public static final int pushString1675 = 2131822229;
    public static final int pushString1676 = 2131822230;
    public static final int pushString1677 = 2131822231;
    public static final int pushString1678 = 2131822232;
    public static final int pushString1679 = 2131822233;
    public static final int pushString1680 = 2131822234;
    public static final int pushString1681 = 2131822235;
    public static final int pushString1682 = 2131822236;
    public static final int pushString1683 = 2131822237;
    public static final int pushString1684 = 2131822238;
    public static final int pushString1685 = 2131822239;
    public static final int pushString1686 = 2131822240;
    public static final int pushString1687 = 2131822241;
    /**
     * Suffix 1688 is skipped, and the count of values continues unbroken.
     */
    public static final int pushString1689 = 2131822242;
    public static final int pushString1690 = 2131822243;
    /**
     * Suffix 1691 is skipped here, so two suffixes are missing within a few fields of each other,
     * yet the values 2131822242, 2131822243 and 2131822244 stay consecutive.
     */
    public static final int pushString1692 = 2131822244;
    public static final int pushString1693 = 2131822245;
    public static final int pushString1694 = 2131822246;
    public static final int pushString1695 = 2131822247;
    public static final int pushString1696 = 2131822248;
    public static final int pushString1697 = 2131822249;
    public static final int pushString1698 = 2131822250;
    public static final int pushString1699 = 2131822251;
    public static final int pushString1700 = 2131822252;
    public static final int pushString1701 = 2131822253;
    public static final int pushString1702 = 2131822254;
    public static final int pushString1703 = 2131822255;
    public static final int pushString1704 = 2131822256;
    public static final int pushString1705 = 2131822257;
    public static final int pushString1706 = 2131822258;
    public static final int pushString1707 = 2131822259;
    public static final int pushString1708 = 2131822260;
    public static final int pushString1709 = 2131822261;
    public static final int pushString1710 = 2131822262;
    public static final int pushString1711 = 2131822263;
    public static final int pushString1712 = 2131822264;
    public static final int pushString1713 = 2131822265;
    public static final int pushString1714 = 2131822266;
    public static final int pushString1715 = 2131822267;
    public static final int pushString1716 = 2131822268;
    public static final int pushString1717 = 2131822269;
    public static final int pushString1718 = 2131822270;
    public static final int pushString1719 = 2131822271;
    public static final int pushString1720 = 2131822272;
    public static final int pushString1721 = 2131822273;
    public static final int pushString1722 = 2131822274;
    public static final int pushString1723 = 2131822275;
    public static final int pushString1724 = 2131822276;
    public static final int pushString1725 = 2131822277;
    public static final int pushString1726 = 2131822278;
    public static final int pushString1727 = 2131822279;
    public static final int pushString1728 = 2131822280;
    public static final int pushString1729 = 2131822281;
    public static final int pushString1730 = 2131822282;
    public static final int pushString1731 = 2131822283;
    public static final int pushString1732 = 2131822284;
    public static final int pushString1733 = 2131822285;
    public static final int pushString1734 = 2131822286;
    public static final int pushString1735 = 2131822287;
    public static final int pushString1736 = 2131822288;
    public static final int pushString1737 = 2131822289;
    public static final int pushString1738 = 2131822290;
    public static final int pushString1739 = 2131822291;
    public static final int pushString1740 = 2131822292;
    public static final int pushString1741 = 2131822293;
    public static final int pushString1742 = 2131822294;
    public static final int pushString1743 = 2131822295;
    public static final int pushString1744 = 2131822296;
    public static final int pushString1745 = 2131822297;
    public static final int pushString1746 = 2131822298;
    public static final int pushString1747 = 2131822299;
    public static final int pushString1748 = 2131822300;
    public static final int pushString1749 = 2131822301;
    public static final int pushString1750 = 2131822302;
    public static final int pushString1751 = 2131822303;
    public static final int pushString1752 = 2131822304;
    public static final int pushString1753 = 2131822305;
    public static final int pushString1754 = 2131822306;
    public static final int pushString1755 = 2131822307;
    public static final int pushString1756 = 2131822308;
    public static final int pushString1757 = 2131822309;
    public static final int pushString1758 = 2131822310;
    public static final int pushString1759 = 2131822311;
    public static final int pushString1760 = 2131822312;
    public static final int pushString1761 = 2131822313;
    public static final int pushString1762 = 2131822314;
    public static final int pushString1763 = 2131822315;
    public static final int pushString1764 = 2131822316;
    public static final int pushString1765 = 2131822317;
    public static final int pushString1766 = 2131822318;
    public static final int pushString1767 = 2131822319;
    public static final int pushString1768 = 2131822320;
    public static final int pushString1769 = 2131822321;
    public static final int pushString1770 = 2131822322;
    public static final int pushString1771 = 2131822323;
    public static final int pushString1772 = 2131822324;
    public static final int pushString1773 = 2131822325;
    public static final int pushString1774 = 2131822326;
    public static final int pushString1775 = 2131822327;
    public static final int pushString1776 = 2131822328;
    public static final int pushString1777 = 2131822329;
    public static final int pushString1778 = 2131822330;
    public static final int pushString1779 = 2131822331;
    public static final int pushString1780 = 2131822332;
    public static final int pushString1781 = 2131822333;
    public static final int pushString1782 = 2131822334;
    public static final int pushString1783 = 2131822335;
    public static final int pushString1784 = 2131822336;
    /**
     * Values stay strictly increasing in declaration order, so a sorted search over them gives the
     * same order as the source, and no two fields share a number.
     */
    public static final int pushString1785 = 2131822337;
    public static final int pushString1786 = 2131822338;
    public static final int pushString1787 = 2131822339;
    public static final int pushString1788 = 2131822340;
    public static final int pushString1789 = 2131822341;
    public static final int pushString1790 = 2131822342;
    public static final int pushString1791 = 2131822343;
    public static final int pushString1792 = 2131822344;
    public static final int pushString1793 = 2131822345;
    public static final int pushString1794 = 2131822346;
    public static final int pushString1795 = 2131822347;
    public static final int pushString1796 = 2131822348;
    public static final int pushString1797 = 2131822349;
    public static final int pushString1798 = 2131822350;
    public static final int pushString1799 = 2131822351;
    public static final int pushString1800 = 2131822352;
    public static final int pushString1801 = 2131822353;
    public static final int pushString1802 = 2131822354;
    public static final int pushString1803 = 2131822355;
    public static final int pushString1804 = 2131822356;
    public static final int pushString1805 = 2131822357;
    public static final int pushString1806 = 2131822358;
    public static final int pushString1807 = 2131822359;
    public static final int pushString1808 = 2131822360;
    public static final int pushString1809 = 2131822361;
    public static final int pushString1810 = 2131822362;
    public static final int pushString1811 = 2131822363;
    public static final int pushString1812 = 2131822364;
    public static final int pushString1813 = 2131822365;
    public static final int pushString1814 = 2131822366;
    public static final int pushString1815 = 2131822367;
    public static final int pushString1816 = 2131822368;
    public static final int pushString1817 = 2131822369;
    public static final int pushString1818 = 2131822370;
    public static final int pushString1819 = 2131822371;
    public static final int pushString1820 = 2131822372;
    public static final int pushString1821 = 2131822373;
    public static final int pushString1822 = 2131822374;
    public static final int pushString1823 = 2131822375;
    public static final int pushString1824 = 2131822376;
    public static final int pushString1825 = 2131822377;
    public static final int pushString1826 = 2131822378;
    public static final int pushString1827 = 2131822379;
    public static final int pushString1828 = 2131822380;
    public static final int pushString1829 = 2131822381;
    public static final int pushString1830 = 2131822382;
    public static final int pushString1831 = 2131822383;
    public static final int pushString1832 = 2131822384;
    public static final int pushString1833 = 2131822385;
    public static final int pushString1834 = 2131822386;
    public static final int pushString1835 = 2131822387;
    public static final int pushString1836 = 2131822388;
    public static final int pushString1837 = 2131822389;
    public static final int pushString1838 = 2131822390;
    public static final int pushString1839 = 2131822391;
    public static final int pushString1840 = 2131822392;
    public static final int pushString1841 = 2131822393;
    public static final int pushString1842 = 2131822394;
    public static final int pushString1843 = 2131822395;
    public static final int pushString1844 = 2131822396;
    public static final int pushString1845 = 2131822397;
    public static final int pushString1846 = 2131822398;
    public static final int pushString1847 = 2131822399;
    public static final int pushString1848 = 2131822400;
    public static final int pushString1849 = 2131822401;
    public static final int pushString1850 = 2131822402;
    public static final int pushString1851 = 2131822403;
    public static final int pushString1852 = 2131822404;
    public static final int pushString1853 = 2131822405;
    public static final int pushString1854 = 2131822406;
    public static final int pushString1855 = 2131822407;
    public static final int pushString1856 = 2131822408;
    public static final int pushString1857 = 2131822409;
    public static final int pushString1858 = 2131822410;
    public static final int pushString1859 = 2131822411;
    public static final int pushString1860 = 2131822412;
    public static final int pushString1861 = 2131822413;
    public static final int pushString1862 = 2131822414;
    public static final int pushString1863 = 2131822415;
    public static final int pushString1864 = 2131822416;
    public static final int pushString1865 = 2131822417;
    public static final int pushString1866 = 2131822418;
    public static final int pushString1867 = 2131822419;
    public static final int pushString1868 = 2131822420;
    public static final int pushString1869 = 2131822421;
    public static final int pushString1870 = 2131822422;
    public static final int pushString1871 = 2131822423;
    public static final int pushString1872 = 2131822424;
    public static final int pushString1873 = 2131822425;
    public static final int pushString1874 = 2131822426;
    public static final int pushString1875 = 2131822427;
    public static final int pushString1876 = 2131822428;
    public static final int pushString1877 = 2131822429;
    public static final int pushString1878 = 2131822430;
    public static final int pushString1879 = 2131822431;
    public static final int pushString1880 = 2131822432;
    public static final int pushString1881 = 2131822433;
    public static final int pushString1882 = 2131822434;
    public static final int pushString1883 = 2131822435;
    public static final int pushString1884 = 2131822436;
    public static final int pushString1885 = 2131822437;
    public static final int pushString1886 = 2131822438;
    public static final int pushString1887 = 2131822439;
    public static final int pushString1888 = 2131822440;
    public static final int pushString1889 = 2131822441;
    public static final int pushString1890 = 2131822442;
    public static final int pushString1891 = 2131822443;
    public static final int pushString1892 = 2131822444;
    public static final int pushString1893 = 2131822445;
    public static final int pushString1894 = 2131822446;
    public static final int pushString1895 = 2131822447;
    public static final int pushString1896 = 2131822448;
    public static final int pushString1897 = 2131822449;
    public static final int pushString1898 = 2131822450;
    public static final int pushString1899 = 2131822451;
    public static final int pushString1900 = 2131822452;
    public static final int pushString1901 = 2131822453;
    public static final int pushString1902 = 2131822454;
    public static final int pushString1903 = 2131822455;
    public static final int pushString1904 = 2131822456;
    public static final int pushString1905 = 2131822457;
    public static final int pushString1906 = 2131822458;
    public static final int pushString1907 = 2131822459;
    public static final int pushString1908 = 2131822460;
    public static final int pushString1909 = 2131822461;
    public static final int pushString1910 = 2131822462;
    public static final int pushString1911 = 2131822463;
    public static final int pushString1912 = 2131822464;
    public static final int pushString1913 = 2131822465;
    public static final int pushString1914 = 2131822466;
    public static final int pushString1915 = 2131822467;
    public static final int pushString1916 = 2131822468;
    public static final int pushString1917 = 2131822469;
    public static final int pushString1918 = 2131822470;
    public static final int pushString1919 = 2131822471;
    public static final int pushString1920 = 2131822472;
    public static final int pushString1921 = 2131822473;
    public static final int pushString1922 = 2131822474;
    public static final int pushString1923 = 2131822475;
    public static final int pushString1924 = 2131822476;
    public static final int pushString1925 = 2131822477;
    public static final int pushString1926 = 2131822478;
    public static final int pushString1927 = 2131822479;
    public static final int pushString1928 = 2131822480;
    public static final int pushString1929 = 2131822481;
    public static final int pushString1930 = 2131822482;
    public static final int pushString1931 = 2131822483;
    public static final int pushString1932 = 2131822484;
    public static final int pushString1933 = 2131822485;
    public static final int pushString1934 = 2131822486;
    public static final int pushString1935 = 2131822487;
    public static final int pushString1936 = 2131822488;
    public static final int pushString1937 = 2131822489;
    public static final int pushString1938 = 2131822490;
    public static final int pushString1939 = 2131822491;
    public static final int pushString1940 = 2131822492;
    public static final int pushString1941 = 2131822493;
    public static final int pushString1942 = 2131822494;
    public static final int pushString1943 = 2131822495;
    public static final int pushString1944 = 2131822496;
    public static final int pushString1945 = 2131822497;
    public static final int pushString1946 = 2131822498;
    public static final int pushString1947 = 2131822499;
    public static final int pushString1948 = 2131822500;
    public static final int pushString1949 = 2131822501;
    public static final int pushString1950 = 2131822502;
    public static final int pushString1951 = 2131822503;
    public static final int pushString1952 = 2131822504;
    public static final int pushString1953 = 2131822505;
    public static final int pushString1954 = 2131822506;
    public static final int pushString1955 = 2131822507;
    public static final int pushString1956 = 2131822508;
    public static final int pushString1957 = 2131822509;
    public static final int pushString1958 = 2131822510;
    public static final int pushString1959 = 2131822511;
    public static final int pushString1960 = 2131822512;
    public static final int pushString1961 = 2131822513;
    public static final int pushString1962 = 2131822514;
    public static final int pushString1963 = 2131822515;
    public static final int pushString1964 = 2131822516;
    public static final int pushString1965 = 2131822517;
    public static final int pushString1966 = 2131822518;
    public static final int pushString1967 = 2131822519;
    public static final int pushString1968 = 2131822520;
    public static final int pushString1969 = 2131822521;
    public static final int pushString1970 = 2131822522;
    /**
     * Suffix 1971 is skipped, and the value 2131822523 follows pushString1970's 2131822522
     * directly.
     */
    public static final int pushString1972 = 2131822523;
    public static final int pushString1973 = 2131822524;
    public static final int pushString1974 = 2131822525;
    public static final int pushString1975 = 2131822526;
    public static final int pushString1976 = 2131822527;
    public static final int pushString1977 = 2131822528;
    public static final int pushString1978 = 2131822529;
    /**
     * Suffix 1979 is the last skipped name; from here to the end, names and values both advance by
     * one per field.
     */
    public static final int pushString1980 = 2131822530;
    public static final int pushString1981 = 2131822531;
    public static final int pushString1982 = 2131822532;
    public static final int pushString1983 = 2131822533;
    public static final int pushString1984 = 2131822534;
    public static final int pushString1985 = 2131822535;
    public static final int pushString1986 = 2131822536;
    public static final int pushString1987 = 2131822537;
    public static final int pushString1988 = 2131822538;
    public static final int pushString1989 = 2131822539;
    public static final int pushString1990 = 2131822540;
    public static final int pushString1991 = 2131822541;
    public static final int pushString1992 = 2131822542;
    /**
     * Ends the sequence at 2131822543, which is 501 above the first field's 2131822042.
     * Subtracting the suffix from the value gives 2131820550 here but 2131820588 for the first
     * field; the difference of 38 equals the number of skipped suffixes.
     */
    public static final int pushString1993 = 2131822543;
}
