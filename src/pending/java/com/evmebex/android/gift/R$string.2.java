/*
 * Holds a flat table of 504 named int constants and no behaviour: nothing here runs, reads or
 * writes state, so the values take meaning only from the code that reads them by name. The values
 * form one unbroken run, climbing by one from each field to the next, from 2131822049 on the first
 * field to 2131822552 on the last, so no two fields share a value. The numeric suffixes in the
 * names do not keep pace with the values. They skip numbers in several places, so a value cannot
 * be worked out from a name by one fixed offset. Every field is a static final int set from a
 * literal, so the Java compiler copies each value into any class that uses it, and such classes
 * must be recompiled to see an edited value.
 */
package com.evmebex.android.gift;

/**
 * Declared final, so no subclass can add or hide fields. With no constructor written, the compiler
 * supplies a default public one, but an instance adds nothing because every member is static.
 * Fields are read as R$string.stringResId1461 and so on; the dollar sign is an ordinary identifier
 * character here and is part of the simple class name in this package.
 */
public final class R$string {
    /**
     * First field of the run: suffix 1461 with value 2131822049, a difference of 2131820588. That
     * difference holds for every field down to stringResId1485, whose value 2131822073 is 24 above
     * this one, just as 1485 is 24 above 1461. Code that finds a value by adding that difference
     * to a suffix gives right answers only inside this first stretch.
     */
    public static final int stringResId1461 = 2131822049;
    /**
     * Each field is a constant variable, so a read from another class is resolved at compile time
     * and does not load or initialize this class at run time.
     */
    public static final int stringResId1462 = 2131822050;
    public static final int stringResId1463 = 2131822051;
    public static final int stringResId1464 = 2131822052;
    public static final int stringResId1465 = 2131822053;
    public static final int stringResId1466 = 2131822054;
    public static final int stringResId1467 = 2131822055;
    public static final int stringResId1468 = 2131822056;
    public static final int stringResId1469 = 2131822057;
    public static final int stringResId1470 = 2131822058;
    public static final int stringResId1471 = 2131822059;
    public static final int stringResId1472 = 2131822060;
    public static final int stringResId1473 = 2131822061;
    public static final int stringResId1474 = 2131822062;
    public static final int stringResId1475 = 2131822063;
    public static final int stringResId1476 = 2131822064;
    public static final int stringResId1477 = 2131822065;
    public static final int stringResId1478 = 2131822066;
    public static final int stringResId1479 = 2131822067;
    public static final int stringResId1480 = 2131822068;
    public static final int stringResId1481 = 2131822069;
    public static final int stringResId1482 = 2131822070;
    public static final int stringResId1483 = 2131822071;
    public static final int stringResId1484 = 2131822072;
    public static final int stringResId1485 = 2131822073;
    /**
     * Names jump from 1485 to 1488, skipping 1486 and 1487, while the value still steps by one,
     * from 2131822073 to 2131822074. From here the suffix-to-value difference is two lower, at
     * 2131820586. A reference to a skipped suffix does not compile, since no such field exists.
     */
    public static final int stringResId1488 = 2131822074;
    public static final int stringResId1489 = 2131822075;
    public static final int stringResId1490 = 2131822076;
    public static final int stringResId1491 = 2131822077;
    public static final int stringResId1492 = 2131822078;
    public static final int stringResId1493 = 2131822079;
    /**
     * Suffix 1494 is absent between stringResId1493 (2131822079) and this field, so the difference
     * shrinks again, to 2131820585, while the value rises by one to 2131822080 as before.
     */
    public static final int stringResId1495 = 2131822080;
    /**
     * Another single skip, 1496, leaves this field at 2131822081, one above the field before. The
     * three fields from 1493 to 1497 show names moving by two while values move by one.
     */
    public static final int stringResId1497 = 2131822081;
    /**
     * A skip of two names, 1498 and 1499, lands on 1500 with value 2131822082. By this field six
     * suffixes have been skipped since the first field, so the suffix-to-value difference is
     * 2131820582, six less than at the start.
     */
    public static final int stringResId1500 = 2131822082;
    public static final int stringResId1501 = 2131822083;
    public static final int stringResId1502 = 2131822084;
    public static final int stringResId1503 = 2131822085;
    public static final int stringResId1504 = 2131822086;
    public static final int stringResId1505 = 2131822087;
    public static final int stringResId1506 = 2131822088;
    public static final int stringResId1507 = 2131822089;
    public static final int stringResId1508 = 2131822090;
    public static final int stringResId1509 = 2131822091;
    public static final int stringResId1510 = 2131822092;
    public static final int stringResId1511 = 2131822093;
    public static final int stringResId1512 = 2131822094;
    public static final int stringResId1513 = 2131822095;
    public static final int stringResId1514 = 2131822096;
    public static final int stringResId1515 = 2131822097;
    public static final int stringResId1516 = 2131822098;
    public static final int stringResId1517 = 2131822099;
    public static final int stringResId1518 = 2131822100;
    public static final int stringResId1519 = 2131822101;
    public static final int stringResId1520 = 2131822102;
    public static final int stringResId1521 = 2131822103;
    public static final int stringResId1522 = 2131822104;
    public static final int stringResId1523 = 2131822105;
    public static final int stringResId1524 = 2131822106;
    public static final int stringResId1525 = 2131822107;
    public static final int stringResId1526 = 2131822108;
    public static final int stringResId1527 = 2131822109;
    public static final int stringResId1528 = 2131822110;
    public static final int stringResId1529 = 2131822111;
    public static final int stringResId1530 = 2131822112;
    public static final int stringResId1531 = 2131822113;
    public static final int stringResId1532 = 2131822114;
    public static final int stringResId1533 = 2131822115;
    public static final int stringResId1534 = 2131822116;
    public static final int stringResId1535 = 2131822117;
    public static final int stringResId1536 = 2131822118;
    public static final int stringResId1537 = 2131822119;
    public static final int stringResId1538 = 2131822120;
    public static final int stringResId1539 = 2131822121;
    public static final int stringResId1540 = 2131822122;
    public static final int stringResId1541 = 2131822123;
    public static final int stringResId1542 = 2131822124;
    public static final int stringResId1543 = 2131822125;
    /**
     * Suffix 1544 is skipped between 1543 (2131822125) and 1545 (2131822126); the run of values
     * still has no hole.
     */
    public static final int stringResId1545 = 2131822126;
    public static final int stringResId1546 = 2131822127;
    public static final int stringResId1547 = 2131822128;
    public static final int stringResId1548 = 2131822129;
    public static final int stringResId1549 = 2131822130;
    public static final int stringResId1550 = 2131822131;
    public static final int stringResId1551 = 2131822132;
    public static final int stringResId1552 = 2131822133;
    public static final int stringResId1553 = 2131822134;
    public static final int stringResId1554 = 2131822135;
    public static final int stringResId1555 = 2131822136;
    public static final int stringResId1556 = 2131822137;
    public static final int stringResId1557 = 2131822138;
    public static final int stringResId1558 = 2131822139;
    public static final int stringResId1559 = 2131822140;
    public static final int stringResId1560 = 2131822141;
    public static final int stringResId1561 = 2131822142;
    public static final int stringResId1562 = 2131822143;
    public static final int stringResId1563 = 2131822144;
    public static final int stringResId1564 = 2131822145;
    public static final int stringResId1565 = 2131822146;
    public static final int stringResId1566 = 2131822147;
    public static final int stringResId1567 = 2131822148;
    public static final int stringResId1568 = 2131822149;
    public static final int stringResId1569 = 2131822150;
    /**
     * Largest skip in the table: the twenty-five suffixes 1570 through 1594 are absent between
     * stringResId1569 (2131822150) and this field, yet the value rises by only one, to 2131822151.
     * A reflective lookup such as Class.getField on a name built from any suffix in that range
     * finds no field and throws NoSuchFieldException.
     */
    public static final int stringResId1595 = 2131822151;
    public static final int stringResId1596 = 2131822152;
    public static final int stringResId1597 = 2131822153;
    public static final int stringResId1598 = 2131822154;
    public static final int stringResId1599 = 2131822155;
    public static final int stringResId1600 = 2131822156;
    public static final int stringResId1601 = 2131822157;
    public static final int stringResId1602 = 2131822158;
    public static final int stringResId1603 = 2131822159;
    public static final int stringResId1604 = 2131822160;
    public static final int stringResId1605 = 2131822161;
    public static final int stringResId1606 = 2131822162;
    public static final int stringResId1607 = 2131822163;
    public static final int stringResId1608 = 2131822164;
    public static final int stringResId1609 = 2131822165;
    public static final int stringResId1610 = 2131822166;
    public static final int stringResId1611 = 2131822167;
    public static final int stringResId1612 = 2131822168;
    public static final int stringResId1613 = 2131822169;
    public static final int stringResId1614 = 2131822170;
    public static final int stringResId1615 = 2131822171;
    public static final int stringResId1616 = 2131822172;
    public static final int stringResId1617 = 2131822173;
    public static final int stringResId1618 = 2131822174;
    public static final int stringResId1619 = 2131822175;
    public static final int stringResId1620 = 2131822176;
    public static final int stringResId1621 = 2131822177;
    public static final int stringResId1622 = 2131822178;
    public static final int stringResId1623 = 2131822179;
    public static final int stringResId1624 = 2131822180;
    public static final int stringResId1625 = 2131822181;
    public static final int stringResId1626 = 2131822182;
    public static final int stringResId1627 = 2131822183;
    public static final int stringResId1628 = 2131822184;
    public static final int stringResId1629 = 2131822185;
    /**
     * Suffix 1630 is missing: 1629 carries 2131822185 and 1631 carries 2131822186.
     */
    public static final int stringResId1631 = 2131822186;
    public static final int stringResId1632 = 2131822187;
    public static final int stringResId1633 = 2131822188;
    public static final int stringResId1634 = 2131822189;
    public static final int stringResId1635 = 2131822190;
    public static final int stringResId1636 = 2131822191;
    public static final int stringResId1637 = 2131822192;
    public static final int stringResId1638 = 2131822193;
    public static final int stringResId1639 = 2131822194;
    public static final int stringResId1640 = 2131822195;
    public static final int stringResId1641 = 2131822196;
    public static final int stringResId1642 = 2131822197;
    public static final int stringResId1643 = 2131822198;
    public static final int stringResId1644 = 2131822199;
    public static final int stringResId1645 = 2131822200;
    public static final int stringResId1646 = 2131822201;
    public static final int stringResId1647 = 2131822202;
    public static final int stringResId1648 = 2131822203;
    public static final int stringResId1649 = 2131822204;
    public static final int stringResId1650 = 2131822205;
    public static final int stringResId1651 = 2131822206;
    public static final int stringResId1652 = 2131822207;
    public static final int stringResId1653 = 2131822208;
    public static final int stringResId1654 = 2131822209;
    public static final int stringResId1655 = 2131822210;
    public static final int stringResId1656 = 2131822211;
    public static final int stringResId1657 = 2131822212;
    public static final int stringResId1658 = 2131822213;
    public static final int stringResId1659 = 2131822214;
    public static final int stringResId1660 = 2131822215;
    /**
     * Single skip at 1661, with the value going from 2131822215 to 2131822216 across it.
     */
    public static final int stringResId1662 = 2131822216;
    public static final int stringResId1663 = 2131822217;
    public static final int stringResId1664 = 2131822218;
    public static final int stringResId1665 = 2131822219;
    public static final int stringResId1666 = 2131822220;
    public static final int stringResId1667 = 2131822221;
    public static final int stringResId1668 = 2131822222;
    public static final int stringResId1669 = 2131822223;
    public static final int stringResId1670 = 2131822224;
    public static final int stringResId1671 = 2131822225;
    public static final int stringResId1672 = 2131822226;
    public static final int stringResId1673 = 2131822227;
    public static final int stringResId1674 = 2131822228;
    public static final int stringResId1675 = 2131822229;
    public static final int stringResId1676 = 2131822230;
    public static final int stringResId1677 = 2131822231;
    public static final int stringResId1678 = 2131822232;
    public static final int stringResId1679 = 2131822233;
    public static final int stringResId1680 = 2131822234;
    public static final int stringResId1681 = 2131822235;
    public static final int stringResId1682 = 2131822236;
    public static final int stringResId1683 = 2131822237;
    public static final int stringResId1684 = 2131822238;
    public static final int stringResId1685 = 2131822239;
    public static final int stringResId1686 = 2131822240;
    public static final int stringResId1687 = 2131822241;
    /**
     * Suffix 1688 is missing: 1687 has 2131822241 and this field has 2131822242.
     */
    public static final int stringResId1689 = 2131822242;
    public static final int stringResId1690 = 2131822243;
    /**
     * Suffix 1691 is missing two fields after the previous skip, so stringResId1689, 1690 and 1692
     * carry the three consecutive values 2131822242, 2131822243 and 2131822244.
     */
    public static final int stringResId1692 = 2131822244;
    public static final int stringResId1693 = 2131822245;
    public static final int stringResId1694 = 2131822246;
    public static final int stringResId1695 = 2131822247;
    public static final int stringResId1696 = 2131822248;
    public static final int stringResId1697 = 2131822249;
    public static final int stringResId1698 = 2131822250;
    public static final int stringResId1699 = 2131822251;
    public static final int stringResId1700 = 2131822252;
    public static final int stringResId1701 = 2131822253;
    public static final int stringResId1702 = 2131822254;
    public static final int stringResId1703 = 2131822255;
    public static final int stringResId1704 = 2131822256;
    public static final int stringResId1705 = 2131822257;
    public static final int stringResId1706 = 2131822258;
    public static final int stringResId1707 = 2131822259;
    public static final int stringResId1708 = 2131822260;
    public static final int stringResId1709 = 2131822261;
    public static final int stringResId1710 = 2131822262;
    public static final int stringResId1711 = 2131822263;
    public static final int stringResId1712 = 2131822264;
    public static final int stringResId1713 = 2131822265;
    public static final int stringResId1714 = 2131822266;
    public static final int stringResId1715 = 2131822267;
    public static final int stringResId1716 = 2131822268;
    public static final int stringResId1717 = 2131822269;
    public static final int stringResId1718 = 2131822270;
    public static final int stringResId1719 = 2131822271;
    public static final int stringResId1720 = 2131822272;
    public static final int stringResId1721 = 2131822273;
    public static final int stringResId1722 = 2131822274;
    public static final int stringResId1723 = 2131822275;
    public static final int stringResId1724 = 2131822276;
    public static final int stringResId1725 = 2131822277;
    public static final int stringResId1726 = 2131822278;
    public static final int stringResId1727 = 2131822279;
    public static final int stringResId1728 = 2131822280;
    public static final int stringResId1729 = 2131822281;
    public static final int stringResId1730 = 2131822282;
    public static final int stringResId1731 = 2131822283;
    public static final int stringResId1732 = 2131822284;
    public static final int stringResId1733 = 2131822285;
    public static final int stringResId1734 = 2131822286;
    public static final int stringResId1735 = 2131822287;
    public static final int stringResId1736 = 2131822288;
    public static final int stringResId1737 = 2131822289;
    public static final int stringResId1738 = 2131822290;
    public static final int stringResId1739 = 2131822291;
    public static final int stringResId1740 = 2131822292;
    public static final int stringResId1741 = 2131822293;
    public static final int stringResId1742 = 2131822294;
    public static final int stringResId1743 = 2131822295;
    public static final int stringResId1744 = 2131822296;
    public static final int stringResId1745 = 2131822297;
    public static final int stringResId1746 = 2131822298;
    public static final int stringResId1747 = 2131822299;
    public static final int stringResId1748 = 2131822300;
    public static final int stringResId1749 = 2131822301;
    public static final int stringResId1750 = 2131822302;
    public static final int stringResId1751 = 2131822303;
    public static final int stringResId1752 = 2131822304;
    public static final int stringResId1753 = 2131822305;
    public static final int stringResId1754 = 2131822306;
    public static final int stringResId1755 = 2131822307;
    public static final int stringResId1756 = 2131822308;
    public static final int stringResId1757 = 2131822309;
    public static final int stringResId1758 = 2131822310;
    public static final int stringResId1759 = 2131822311;
    public static final int stringResId1760 = 2131822312;
    public static final int stringResId1761 = 2131822313;
    public static final int stringResId1762 = 2131822314;
    public static final int stringResId1763 = 2131822315;
    public static final int stringResId1764 = 2131822316;
    public static final int stringResId1765 = 2131822317;
    public static final int stringResId1766 = 2131822318;
    public static final int stringResId1767 = 2131822319;
    public static final int stringResId1768 = 2131822320;
    public static final int stringResId1769 = 2131822321;
    public static final int stringResId1770 = 2131822322;
    public static final int stringResId1771 = 2131822323;
    public static final int stringResId1772 = 2131822324;
    public static final int stringResId1773 = 2131822325;
    public static final int stringResId1774 = 2131822326;
    public static final int stringResId1775 = 2131822327;
    public static final int stringResId1776 = 2131822328;
    public static final int stringResId1777 = 2131822329;
    public static final int stringResId1778 = 2131822330;
    public static final int stringResId1779 = 2131822331;
    public static final int stringResId1780 = 2131822332;
    public static final int stringResId1781 = 2131822333;
    public static final int stringResId1782 = 2131822334;
    public static final int stringResId1783 = 2131822335;
    public static final int stringResId1784 = 2131822336;
    public static final int stringResId1785 = 2131822337;
    public static final int stringResId1786 = 2131822338;
    public static final int stringResId1787 = 2131822339;
    public static final int stringResId1788 = 2131822340;
    public static final int stringResId1789 = 2131822341;
    public static final int stringResId1790 = 2131822342;
    public static final int stringResId1791 = 2131822343;
    /**
     * Midway through the longest gap-free stretch. Suffix 1792 and value 2131822344 differ by
     * 2131820552, thirty-six less than at the first field, one for each suffix skipped above this
     * point.
     */
    public static final int stringResId1792 = 2131822344;
    public static final int stringResId1793 = 2131822345;
    public static final int stringResId1794 = 2131822346;
    public static final int stringResId1795 = 2131822347;
    public static final int stringResId1796 = 2131822348;
    public static final int stringResId1797 = 2131822349;
    public static final int stringResId1798 = 2131822350;
    public static final int stringResId1799 = 2131822351;
    public static final int stringResId1800 = 2131822352;
    public static final int stringResId1801 = 2131822353;
    public static final int stringResId1802 = 2131822354;
    public static final int stringResId1803 = 2131822355;
    public static final int stringResId1804 = 2131822356;
    public static final int stringResId1805 = 2131822357;
    public static final int stringResId1806 = 2131822358;
    public static final int stringResId1807 = 2131822359;
    public static final int stringResId1808 = 2131822360;
    public static final int stringResId1809 = 2131822361;
    public static final int stringResId1810 = 2131822362;
    public static final int stringResId1811 = 2131822363;
    public static final int stringResId1812 = 2131822364;
    public static final int stringResId1813 = 2131822365;
    public static final int stringResId1814 = 2131822366;
    public static final int stringResId1815 = 2131822367;
    public static final int stringResId1816 = 2131822368;
    public static final int stringResId1817 = 2131822369;
    public static final int stringResId1818 = 2131822370;
    public static final int stringResId1819 = 2131822371;
    public static final int stringResId1820 = 2131822372;
    public static final int stringResId1821 = 2131822373;
    public static final int stringResId1822 = 2131822374;
    public static final int stringResId1823 = 2131822375;
    public static final int stringResId1824 = 2131822376;
    public static final int stringResId1825 = 2131822377;
    public static final int stringResId1826 = 2131822378;
    public static final int stringResId1827 = 2131822379;
    public static final int stringResId1828 = 2131822380;
    public static final int stringResId1829 = 2131822381;
    public static final int stringResId1830 = 2131822382;
    public static final int stringResId1831 = 2131822383;
    public static final int stringResId1832 = 2131822384;
    public static final int stringResId1833 = 2131822385;
    public static final int stringResId1834 = 2131822386;
    public static final int stringResId1835 = 2131822387;
    public static final int stringResId1836 = 2131822388;
    public static final int stringResId1837 = 2131822389;
    public static final int stringResId1838 = 2131822390;
    public static final int stringResId1839 = 2131822391;
    public static final int stringResId1840 = 2131822392;
    public static final int stringResId1841 = 2131822393;
    public static final int stringResId1842 = 2131822394;
    public static final int stringResId1843 = 2131822395;
    public static final int stringResId1844 = 2131822396;
    public static final int stringResId1845 = 2131822397;
    public static final int stringResId1846 = 2131822398;
    public static final int stringResId1847 = 2131822399;
    public static final int stringResId1848 = 2131822400;
    public static final int stringResId1849 = 2131822401;
    public static final int stringResId1850 = 2131822402;
    public static final int stringResId1851 = 2131822403;
    public static final int stringResId1852 = 2131822404;
    public static final int stringResId1853 = 2131822405;
    public static final int stringResId1854 = 2131822406;
    public static final int stringResId1855 = 2131822407;
    public static final int stringResId1856 = 2131822408;
    public static final int stringResId1857 = 2131822409;
    public static final int stringResId1858 = 2131822410;
    public static final int stringResId1859 = 2131822411;
    public static final int stringResId1860 = 2131822412;
    public static final int stringResId1861 = 2131822413;
    public static final int stringResId1862 = 2131822414;
    public static final int stringResId1863 = 2131822415;
    public static final int stringResId1864 = 2131822416;
    public static final int stringResId1865 = 2131822417;
    public static final int stringResId1866 = 2131822418;
    public static final int stringResId1867 = 2131822419;
    public static final int stringResId1868 = 2131822420;
    public static final int stringResId1869 = 2131822421;
    public static final int stringResId1870 = 2131822422;
    public static final int stringResId1871 = 2131822423;
    public static final int stringResId1872 = 2131822424;
    public static final int stringResId1873 = 2131822425;
    public static final int stringResId1874 = 2131822426;
    public static final int stringResId1875 = 2131822427;
    public static final int stringResId1876 = 2131822428;
    public static final int stringResId1877 = 2131822429;
    public static final int stringResId1878 = 2131822430;
    public static final int stringResId1879 = 2131822431;
    public static final int stringResId1880 = 2131822432;
    public static final int stringResId1881 = 2131822433;
    public static final int stringResId1882 = 2131822434;
    public static final int stringResId1883 = 2131822435;
    public static final int stringResId1884 = 2131822436;
    public static final int stringResId1885 = 2131822437;
    public static final int stringResId1886 = 2131822438;
    public static final int stringResId1887 = 2131822439;
    public static final int stringResId1888 = 2131822440;
    public static final int stringResId1889 = 2131822441;
    public static final int stringResId1890 = 2131822442;
    public static final int stringResId1891 = 2131822443;
    public static final int stringResId1892 = 2131822444;
    public static final int stringResId1893 = 2131822445;
    public static final int stringResId1894 = 2131822446;
    public static final int stringResId1895 = 2131822447;
    public static final int stringResId1896 = 2131822448;
    public static final int stringResId1897 = 2131822449;
    public static final int stringResId1898 = 2131822450;
    public static final int stringResId1899 = 2131822451;
    public static final int stringResId1900 = 2131822452;
    public static final int stringResId1901 = 2131822453;
    public static final int stringResId1902 = 2131822454;
    public static final int stringResId1903 = 2131822455;
    public static final int stringResId1904 = 2131822456;
    public static final int stringResId1905 = 2131822457;
    public static final int stringResId1906 = 2131822458;
    public static final int stringResId1907 = 2131822459;
    public static final int stringResId1908 = 2131822460;
    public static final int stringResId1909 = 2131822461;
    public static final int stringResId1910 = 2131822462;
    public static final int stringResId1911 = 2131822463;
    public static final int stringResId1912 = 2131822464;
    public static final int stringResId1913 = 2131822465;
    public static final int stringResId1914 = 2131822466;
    public static final int stringResId1915 = 2131822467;
    public static final int stringResId1916 = 2131822468;
    public static final int stringResId1917 = 2131822469;
    public static final int stringResId1918 = 2131822470;
    public static final int stringResId1919 = 2131822471;
    public static final int stringResId1920 = 2131822472;
    public static final int stringResId1921 = 2131822473;
    public static final int stringResId1922 = 2131822474;
    public static final int stringResId1923 = 2131822475;
    public static final int stringResId1924 = 2131822476;
    public static final int stringResId1925 = 2131822477;
    public static final int stringResId1926 = 2131822478;
    public static final int stringResId1927 = 2131822479;
    public static final int stringResId1928 = 2131822480;
    public static final int stringResId1929 = 2131822481;
    public static final int stringResId1930 = 2131822482;
    public static final int stringResId1931 = 2131822483;
    public static final int stringResId1932 = 2131822484;
    public static final int stringResId1933 = 2131822485;
    public static final int stringResId1934 = 2131822486;
    public static final int stringResId1935 = 2131822487;
    public static final int stringResId1936 = 2131822488;
    public static final int stringResId1937 = 2131822489;
    public static final int stringResId1938 = 2131822490;
    public static final int stringResId1939 = 2131822491;
    public static final int stringResId1940 = 2131822492;
    public static final int stringResId1941 = 2131822493;
    public static final int stringResId1942 = 2131822494;
    public static final int stringResId1943 = 2131822495;
    public static final int stringResId1944 = 2131822496;
    public static final int stringResId1945 = 2131822497;
    public static final int stringResId1946 = 2131822498;
    public static final int stringResId1947 = 2131822499;
    public static final int stringResId1948 = 2131822500;
    public static final int stringResId1949 = 2131822501;
    public static final int stringResId1950 = 2131822502;
    public static final int stringResId1951 = 2131822503;
    public static final int stringResId1952 = 2131822504;
    public static final int stringResId1953 = 2131822505;
    public static final int stringResId1954 = 2131822506;
    public static final int stringResId1955 = 2131822507;
    public static final int stringResId1956 = 2131822508;
    public static final int stringResId1957 = 2131822509;
    public static final int stringResId1958 = 2131822510;
    public static final int stringResId1959 = 2131822511;
    public static final int stringResId1960 = 2131822512;
    public static final int stringResId1961 = 2131822513;
    public static final int stringResId1962 = 2131822514;
    public static final int stringResId1963 = 2131822515;
    public static final int stringResId1964 = 2131822516;
    public static final int stringResId1965 = 2131822517;
    public static final int stringResId1966 = 2131822518;
    public static final int stringResId1967 = 2131822519;
    public static final int stringResId1968 = 2131822520;
    public static final int stringResId1969 = 2131822521;
    public static final int stringResId1970 = 2131822522;
    /**
     * Before this field, a long unbroken stretch runs from 1692 to 1970, where suffix and value
     * rose together: 1970 minus 1692 is 278, as is 2131822522 minus 2131822244. Suffix 1971 is
     * then skipped, and this field takes 2131822523.
     */
    public static final int stringResId1972 = 2131822523;
    public static final int stringResId1973 = 2131822524;
    public static final int stringResId1974 = 2131822525;
    public static final int stringResId1975 = 2131822526;
    public static final int stringResId1976 = 2131822527;
    public static final int stringResId1977 = 2131822528;
    public static final int stringResId1978 = 2131822529;
    /**
     * Suffix 1979 is skipped; the value still moves by one, from 2131822529 to 2131822530.
     */
    public static final int stringResId1980 = 2131822530;
    public static final int stringResId1981 = 2131822531;
    public static final int stringResId1982 = 2131822532;
    public static final int stringResId1983 = 2131822533;
    public static final int stringResId1984 = 2131822534;
    public static final int stringResId1985 = 2131822535;
    public static final int stringResId1986 = 2131822536;
    public static final int stringResId1987 = 2131822537;
    public static final int stringResId1988 = 2131822538;
    public static final int stringResId1989 = 2131822539;
    public static final int stringResId1990 = 2131822540;
    public static final int stringResId1991 = 2131822541;
    public static final int stringResId1992 = 2131822542;
    public static final int stringResId1993 = 2131822543;
    public static final int stringResId1994 = 2131822544;
    public static final int stringResId1995 = 2131822545;
    public static final int stringResId1996 = 2131822546;
    public static final int stringResId1997 = 2131822547;
    public static final int stringResId1998 = 2131822548;
    /**
     * Suffix 1999 is skipped before this field. Counting every skip from the first field,
     * thirty-nine suffixes are absent. That is why 2000 maps to 2131822549 rather than to
     * 2131822588, the value the first field's difference of 2131820588 would give.
     */
    public static final int stringResId2000 = 2131822549;
    /**
     * Suffixes change form here, from four digits to seven, jumping from 2000 to 2000001, while
     * the value still rises by one to 2131822550. Read as a number, this suffix far exceeds all
     * earlier ones, but the values keep the same single step.
     */
    public static final int stringResId2000001 = 2131822550;
    public static final int stringResId2000002 = 2131822551;
    /**
     * Last field, value 2131822552, exactly 503 above the first field's 2131822049. That matches
     * 504 fields with one value each, no gaps and no repeats. Reusing any value here would make
     * two names equal, and a switch using both as case labels would then fail to compile as
     * duplicate labels.
     */
    public static final int stringResId2000003 = 2131822552;
}
