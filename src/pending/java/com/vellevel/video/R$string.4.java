/*
 * Holds a block of int constants that give names to fixed, strictly consecutive values, with no
 * methods, no changing state and no order of calls to respect. Each field is a compile-time
 * constant, so a class that reads one gets the literal value copied into its own compiled code and
 * does not need this class loaded at run time. The values rise by exactly one from each
 * declaration to the next, from 2131822042 up to 2131822542. The numeric suffixes in the names
 * skip in several places, so no fixed offset turns a suffix into its value.
 */
package com.vellevel.video;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so it still gets the implicit
 * public no-argument one, but an instance carries nothing because every member is static. The 501
 * fields are its whole content, and callers read them as R$string.stringResNNNN with no setup
 * step, since each initializer is a plain literal and needs no static initializer logic.
 */
public final class R$string {
    /**
     * Lowest value in the block, 2131822042. The field N declarations after this one holds
     * 2131822042 + N. For example, the next field, stringRes1455, is 2131822042 + 1 = 2131822043,
     * and the last field, 500 declarations later, is 2131822542.
     */
    public static final int stringRes1454 = 2131822042;
    /**
     * Up to stringRes1485 the name suffix and the value keep a fixed distance: 2131822043 - 1455 =
     * 2131820588, the same as 2131822042 - 1454. The breaks below grow that distance step by step,
     * so a lookup that subtracts a constant from the name only holds inside one unbroken run.
     */
    public static final int stringRes1455 = 2131822043;
    public static final int stringRes1456 = 2131822044;
    public static final int stringRes1457 = 2131822045;
    public static final int stringRes1458 = 2131822046;
    public static final int stringRes1459 = 2131822047;
    public static final int stringRes1460 = 2131822048;
    public static final int stringRes1461 = 2131822049;
    public static final int stringRes1462 = 2131822050;
    public static final int stringRes1463 = 2131822051;
    public static final int stringRes1464 = 2131822052;
    public static final int stringRes1465 = 2131822053;
    public static final int stringRes1466 = 2131822054;
    public static final int stringRes1467 = 2131822055;
    public static final int stringRes1468 = 2131822056;
    public static final int stringRes1469 = 2131822057;
    public static final int stringRes1470 = 2131822058;
    public static final int stringRes1471 = 2131822059;
    public static final int stringRes1472 = 2131822060;
    public static final int stringRes1473 = 2131822061;
    public static final int stringRes1474 = 2131822062;
    public static final int stringRes1475 = 2131822063;
    public static final int stringRes1476 = 2131822064;
    public static final int stringRes1477 = 2131822065;
    public static final int stringRes1478 = 2131822066;
    public static final int stringRes1479 = 2131822067;
    public static final int stringRes1480 = 2131822068;
    public static final int stringRes1481 = 2131822069;
    public static final int stringRes1482 = 2131822070;
    public static final int stringRes1483 = 2131822071;
    public static final int stringRes1484 = 2131822072;
    /**
     * Last field of the first unbroken run: 2131822073 - 1485 = 2131820588, still on the starting
     * distance. The next field skips suffixes 1486 and 1487 but takes only the next value, so from
     * there on each value is two below what the starting distance predicts.
     */
    public static final int stringRes1485 = 2131822073;
    /**
     * Worked check of the first break: the starting distance gives 2131820588 + 1488 = 2131822076,
     * but this field holds 2131822074, two lower, matching the two skipped suffixes.
     */
    public static final int stringRes1488 = 2131822074;
    public static final int stringRes1489 = 2131822075;
    public static final int stringRes1490 = 2131822076;
    public static final int stringRes1491 = 2131822077;
    public static final int stringRes1492 = 2131822078;
    public static final int stringRes1493 = 2131822079;
    /**
     * Suffix 1494 is skipped. The starting distance gives 2131820588 + 1495 = 2131822083, while
     * the value is 2131822080, so the lag behind that distance is now three.
     */
    public static final int stringRes1495 = 2131822080;
    /**
     * Suffix 1496 is skipped. The prediction is 2131820588 + 1497 = 2131822085 against an actual
     * 2131822081, a lag of four.
     */
    public static final int stringRes1497 = 2131822081;
    /**
     * Suffixes 1498 and 1499 are both skipped, so the lag jumps by two at once. The prediction is
     * 2131820588 + 1500 = 2131822088 against an actual 2131822082, a lag of six.
     */
    public static final int stringRes1500 = 2131822082;
    public static final int stringRes1501 = 2131822083;
    public static final int stringRes1502 = 2131822084;
    public static final int stringRes1503 = 2131822085;
    public static final int stringRes1504 = 2131822086;
    public static final int stringRes1505 = 2131822087;
    public static final int stringRes1506 = 2131822088;
    public static final int stringRes1507 = 2131822089;
    public static final int stringRes1508 = 2131822090;
    public static final int stringRes1509 = 2131822091;
    public static final int stringRes1510 = 2131822092;
    public static final int stringRes1511 = 2131822093;
    public static final int stringRes1512 = 2131822094;
    public static final int stringRes1513 = 2131822095;
    public static final int stringRes1514 = 2131822096;
    public static final int stringRes1515 = 2131822097;
    public static final int stringRes1516 = 2131822098;
    public static final int stringRes1517 = 2131822099;
    public static final int stringRes1518 = 2131822100;
    public static final int stringRes1519 = 2131822101;
    public static final int stringRes1520 = 2131822102;
    public static final int stringRes1521 = 2131822103;
    /**
     * Because every value in the block is taken by exactly one field, no value from 2131822042 to
     * 2131822542 is free. Giving a new field a value inside that range would make two names share
     * one int, and those two could not then sit together as case labels in one switch.
     */
    public static final int stringRes1522 = 2131822104;
    public static final int stringRes1523 = 2131822105;
    public static final int stringRes1524 = 2131822106;
    public static final int stringRes1525 = 2131822107;
    public static final int stringRes1526 = 2131822108;
    public static final int stringRes1527 = 2131822109;
    public static final int stringRes1528 = 2131822110;
    public static final int stringRes1529 = 2131822111;
    public static final int stringRes1530 = 2131822112;
    public static final int stringRes1531 = 2131822113;
    public static final int stringRes1532 = 2131822114;
    public static final int stringRes1533 = 2131822115;
    public static final int stringRes1534 = 2131822116;
    public static final int stringRes1535 = 2131822117;
    public static final int stringRes1536 = 2131822118;
    public static final int stringRes1537 = 2131822119;
    public static final int stringRes1538 = 2131822120;
    public static final int stringRes1539 = 2131822121;
    public static final int stringRes1540 = 2131822122;
    public static final int stringRes1541 = 2131822123;
    public static final int stringRes1542 = 2131822124;
    public static final int stringRes1543 = 2131822125;
    /**
     * Suffix 1544 is skipped, raising the lag to seven: 2131820588 + 1545 = 2131822133, and the
     * field holds 2131822126.
     */
    public static final int stringRes1545 = 2131822126;
    public static final int stringRes1546 = 2131822127;
    public static final int stringRes1547 = 2131822128;
    public static final int stringRes1548 = 2131822129;
    public static final int stringRes1549 = 2131822130;
    public static final int stringRes1550 = 2131822131;
    public static final int stringRes1551 = 2131822132;
    public static final int stringRes1552 = 2131822133;
    public static final int stringRes1553 = 2131822134;
    public static final int stringRes1554 = 2131822135;
    public static final int stringRes1555 = 2131822136;
    /**
     * Any class that used one of these fields was compiled with the literal number, not a
     * reference to this field. A value changed here only reaches those classes when they are
     * recompiled too.
     */
    public static final int stringRes1556 = 2131822137;
    public static final int stringRes1557 = 2131822138;
    public static final int stringRes1558 = 2131822139;
    public static final int stringRes1559 = 2131822140;
    public static final int stringRes1560 = 2131822141;
    public static final int stringRes1561 = 2131822142;
    public static final int stringRes1562 = 2131822143;
    public static final int stringRes1563 = 2131822144;
    public static final int stringRes1564 = 2131822145;
    public static final int stringRes1565 = 2131822146;
    public static final int stringRes1566 = 2131822147;
    public static final int stringRes1567 = 2131822148;
    public static final int stringRes1568 = 2131822149;
    /**
     * Last field before the widest break: suffix 1569 holds 2131822150. The next field's suffix is
     * 1595, so the 25 suffixes 1570 to 1594 have no field, while the values carry on with no hole.
     */
    public static final int stringRes1569 = 2131822150;
    /**
     * Worked check of the wide break: the lag was seven and 25 more suffixes are skipped, giving
     * 32. Indeed 2131820588 + 1595 = 2131822183, and this field holds 2131822151, which is 32
     * lower.
     */
    public static final int stringRes1595 = 2131822151;
    public static final int stringRes1596 = 2131822152;
    public static final int stringRes1597 = 2131822153;
    public static final int stringRes1598 = 2131822154;
    public static final int stringRes1599 = 2131822155;
    public static final int stringRes1600 = 2131822156;
    public static final int stringRes1601 = 2131822157;
    public static final int stringRes1602 = 2131822158;
    public static final int stringRes1603 = 2131822159;
    public static final int stringRes1604 = 2131822160;
    public static final int stringRes1605 = 2131822161;
    public static final int stringRes1606 = 2131822162;
    public static final int stringRes1607 = 2131822163;
    public static final int stringRes1608 = 2131822164;
    public static final int stringRes1609 = 2131822165;
    public static final int stringRes1610 = 2131822166;
    /**
     * Inside this run, from stringRes1595 to stringRes1629, suffix and value move together again
     * at the new distance: 2131822167 - 1610 = 2131820557, the same as 2131822151 - 1595.
     */
    public static final int stringRes1611 = 2131822167;
    public static final int stringRes1612 = 2131822168;
    public static final int stringRes1613 = 2131822169;
    public static final int stringRes1614 = 2131822170;
    public static final int stringRes1615 = 2131822171;
    public static final int stringRes1616 = 2131822172;
    public static final int stringRes1617 = 2131822173;
    public static final int stringRes1618 = 2131822174;
    public static final int stringRes1619 = 2131822175;
    public static final int stringRes1620 = 2131822176;
    public static final int stringRes1621 = 2131822177;
    public static final int stringRes1622 = 2131822178;
    public static final int stringRes1623 = 2131822179;
    public static final int stringRes1624 = 2131822180;
    public static final int stringRes1625 = 2131822181;
    public static final int stringRes1626 = 2131822182;
    public static final int stringRes1627 = 2131822183;
    public static final int stringRes1628 = 2131822184;
    public static final int stringRes1629 = 2131822185;
    /**
     * Suffix 1630 is skipped, so the lag becomes 33: the starting distance predicts 2131822219,
     * and the field holds 2131822186.
     */
    public static final int stringRes1631 = 2131822186;
    public static final int stringRes1632 = 2131822187;
    public static final int stringRes1633 = 2131822188;
    public static final int stringRes1634 = 2131822189;
    public static final int stringRes1635 = 2131822190;
    public static final int stringRes1636 = 2131822191;
    public static final int stringRes1637 = 2131822192;
    public static final int stringRes1638 = 2131822193;
    public static final int stringRes1639 = 2131822194;
    public static final int stringRes1640 = 2131822195;
    public static final int stringRes1641 = 2131822196;
    public static final int stringRes1642 = 2131822197;
    public static final int stringRes1643 = 2131822198;
    public static final int stringRes1644 = 2131822199;
    public static final int stringRes1645 = 2131822200;
    public static final int stringRes1646 = 2131822201;
    public static final int stringRes1647 = 2131822202;
    public static final int stringRes1648 = 2131822203;
    public static final int stringRes1649 = 2131822204;
    public static final int stringRes1650 = 2131822205;
    public static final int stringRes1651 = 2131822206;
    public static final int stringRes1652 = 2131822207;
    public static final int stringRes1653 = 2131822208;
    public static final int stringRes1654 = 2131822209;
    public static final int stringRes1655 = 2131822210;
    public static final int stringRes1656 = 2131822211;
    public static final int stringRes1657 = 2131822212;
    public static final int stringRes1658 = 2131822213;
    public static final int stringRes1659 = 2131822214;
    public static final int stringRes1660 = 2131822215;
    /**
     * Suffix 1661 is skipped, lag 34: 2131820588 + 1662 = 2131822250, and the actual value is
     * 2131822216.
     */
    public static final int stringRes1662 = 2131822216;
    public static final int stringRes1663 = 2131822217;
    public static final int stringRes1664 = 2131822218;
    public static final int stringRes1665 = 2131822219;
    public static final int stringRes1666 = 2131822220;
    public static final int stringRes1667 = 2131822221;
    public static final int stringRes1668 = 2131822222;
    public static final int stringRes1669 = 2131822223;
    public static final int stringRes1670 = 2131822224;
    public static final int stringRes1671 = 2131822225;
    public static final int stringRes1672 = 2131822226;
    public static final int stringRes1673 = 2131822227;
    public static final int stringRes1674 = 2131822228;
    public static final int stringRes1675 = 2131822229;
    public static final int stringRes1676 = 2131822230;
    public static final int stringRes1677 = 2131822231;
    public static final int stringRes1678 = 2131822232;
    public static final int stringRes1679 = 2131822233;
    public static final int stringRes1680 = 2131822234;
    public static final int stringRes1681 = 2131822235;
    public static final int stringRes1682 = 2131822236;
    public static final int stringRes1683 = 2131822237;
    public static final int stringRes1684 = 2131822238;
    public static final int stringRes1685 = 2131822239;
    public static final int stringRes1686 = 2131822240;
    public static final int stringRes1687 = 2131822241;
    /**
     * Suffix 1688 is skipped, lag 35: the prediction is 2131822277 and the value is 2131822242.
     */
    public static final int stringRes1689 = 2131822242;
    public static final int stringRes1690 = 2131822243;
    /**
     * Suffix 1691 is skipped, lag 36: 2131820588 + 1692 = 2131822280, and the field holds
     * 2131822244. This is also the start of the longest unbroken run in the block.
     */
    public static final int stringRes1692 = 2131822244;
    /**
     * From stringRes1692 through stringRes1970 every suffix is present. The suffix span 1970 -
     * 1692 = 278 matches the value span 2131822522 - 2131822244 = 278, so inside this run value =
     * suffix + 2131820552.
     */
    public static final int stringRes1693 = 2131822245;
    public static final int stringRes1694 = 2131822246;
    public static final int stringRes1695 = 2131822247;
    public static final int stringRes1696 = 2131822248;
    public static final int stringRes1697 = 2131822249;
    public static final int stringRes1698 = 2131822250;
    public static final int stringRes1699 = 2131822251;
    public static final int stringRes1700 = 2131822252;
    public static final int stringRes1701 = 2131822253;
    public static final int stringRes1702 = 2131822254;
    public static final int stringRes1703 = 2131822255;
    public static final int stringRes1704 = 2131822256;
    public static final int stringRes1705 = 2131822257;
    public static final int stringRes1706 = 2131822258;
    public static final int stringRes1707 = 2131822259;
    public static final int stringRes1708 = 2131822260;
    public static final int stringRes1709 = 2131822261;
    public static final int stringRes1710 = 2131822262;
    public static final int stringRes1711 = 2131822263;
    public static final int stringRes1712 = 2131822264;
    public static final int stringRes1713 = 2131822265;
    public static final int stringRes1714 = 2131822266;
    public static final int stringRes1715 = 2131822267;
    public static final int stringRes1716 = 2131822268;
    public static final int stringRes1717 = 2131822269;
    public static final int stringRes1718 = 2131822270;
    public static final int stringRes1719 = 2131822271;
    public static final int stringRes1720 = 2131822272;
    public static final int stringRes1721 = 2131822273;
    public static final int stringRes1722 = 2131822274;
    public static final int stringRes1723 = 2131822275;
    public static final int stringRes1724 = 2131822276;
    public static final int stringRes1725 = 2131822277;
    public static final int stringRes1726 = 2131822278;
    public static final int stringRes1727 = 2131822279;
    public static final int stringRes1728 = 2131822280;
    public static final int stringRes1729 = 2131822281;
    public static final int stringRes1730 = 2131822282;
    public static final int stringRes1731 = 2131822283;
    public static final int stringRes1732 = 2131822284;
    public static final int stringRes1733 = 2131822285;
    public static final int stringRes1734 = 2131822286;
    public static final int stringRes1735 = 2131822287;
    public static final int stringRes1736 = 2131822288;
    public static final int stringRes1737 = 2131822289;
    public static final int stringRes1738 = 2131822290;
    public static final int stringRes1739 = 2131822291;
    public static final int stringRes1740 = 2131822292;
    public static final int stringRes1741 = 2131822293;
    public static final int stringRes1742 = 2131822294;
    public static final int stringRes1743 = 2131822295;
    public static final int stringRes1744 = 2131822296;
    public static final int stringRes1745 = 2131822297;
    public static final int stringRes1746 = 2131822298;
    public static final int stringRes1747 = 2131822299;
    public static final int stringRes1748 = 2131822300;
    public static final int stringRes1749 = 2131822301;
    public static final int stringRes1750 = 2131822302;
    public static final int stringRes1751 = 2131822303;
    public static final int stringRes1752 = 2131822304;
    public static final int stringRes1753 = 2131822305;
    public static final int stringRes1754 = 2131822306;
    public static final int stringRes1755 = 2131822307;
    public static final int stringRes1756 = 2131822308;
    public static final int stringRes1757 = 2131822309;
    public static final int stringRes1758 = 2131822310;
    public static final int stringRes1759 = 2131822311;
    public static final int stringRes1760 = 2131822312;
    public static final int stringRes1761 = 2131822313;
    public static final int stringRes1762 = 2131822314;
    public static final int stringRes1763 = 2131822315;
    public static final int stringRes1764 = 2131822316;
    public static final int stringRes1765 = 2131822317;
    public static final int stringRes1766 = 2131822318;
    public static final int stringRes1767 = 2131822319;
    public static final int stringRes1768 = 2131822320;
    public static final int stringRes1769 = 2131822321;
    public static final int stringRes1770 = 2131822322;
    public static final int stringRes1771 = 2131822323;
    public static final int stringRes1772 = 2131822324;
    public static final int stringRes1773 = 2131822325;
    public static final int stringRes1774 = 2131822326;
    public static final int stringRes1775 = 2131822327;
    public static final int stringRes1776 = 2131822328;
    public static final int stringRes1777 = 2131822329;
    public static final int stringRes1778 = 2131822330;
    public static final int stringRes1779 = 2131822331;
    public static final int stringRes1780 = 2131822332;
    public static final int stringRes1781 = 2131822333;
    public static final int stringRes1782 = 2131822334;
    public static final int stringRes1783 = 2131822335;
    public static final int stringRes1784 = 2131822336;
    /**
     * Worked example from the long run: 1785 + 2131820552 = 2131822337, which is the value on this
     * line. That value sits 295 declarations after the first field, and 2131822042 + 295 gives the
     * same number, so both ways of counting agree.
     */
    public static final int stringRes1785 = 2131822337;
    public static final int stringRes1786 = 2131822338;
    public static final int stringRes1787 = 2131822339;
    public static final int stringRes1788 = 2131822340;
    public static final int stringRes1789 = 2131822341;
    public static final int stringRes1790 = 2131822342;
    public static final int stringRes1791 = 2131822343;
    public static final int stringRes1792 = 2131822344;
    public static final int stringRes1793 = 2131822345;
    public static final int stringRes1794 = 2131822346;
    public static final int stringRes1795 = 2131822347;
    public static final int stringRes1796 = 2131822348;
    public static final int stringRes1797 = 2131822349;
    public static final int stringRes1798 = 2131822350;
    public static final int stringRes1799 = 2131822351;
    public static final int stringRes1800 = 2131822352;
    public static final int stringRes1801 = 2131822353;
    public static final int stringRes1802 = 2131822354;
    public static final int stringRes1803 = 2131822355;
    public static final int stringRes1804 = 2131822356;
    public static final int stringRes1805 = 2131822357;
    public static final int stringRes1806 = 2131822358;
    public static final int stringRes1807 = 2131822359;
    public static final int stringRes1808 = 2131822360;
    public static final int stringRes1809 = 2131822361;
    public static final int stringRes1810 = 2131822362;
    public static final int stringRes1811 = 2131822363;
    public static final int stringRes1812 = 2131822364;
    public static final int stringRes1813 = 2131822365;
    public static final int stringRes1814 = 2131822366;
    public static final int stringRes1815 = 2131822367;
    public static final int stringRes1816 = 2131822368;
    public static final int stringRes1817 = 2131822369;
    public static final int stringRes1818 = 2131822370;
    public static final int stringRes1819 = 2131822371;
    public static final int stringRes1820 = 2131822372;
    public static final int stringRes1821 = 2131822373;
    public static final int stringRes1822 = 2131822374;
    public static final int stringRes1823 = 2131822375;
    public static final int stringRes1824 = 2131822376;
    public static final int stringRes1825 = 2131822377;
    public static final int stringRes1826 = 2131822378;
    public static final int stringRes1827 = 2131822379;
    public static final int stringRes1828 = 2131822380;
    public static final int stringRes1829 = 2131822381;
    public static final int stringRes1830 = 2131822382;
    public static final int stringRes1831 = 2131822383;
    public static final int stringRes1832 = 2131822384;
    public static final int stringRes1833 = 2131822385;
    public static final int stringRes1834 = 2131822386;
    public static final int stringRes1835 = 2131822387;
    public static final int stringRes1836 = 2131822388;
    public static final int stringRes1837 = 2131822389;
    public static final int stringRes1838 = 2131822390;
    public static final int stringRes1839 = 2131822391;
    public static final int stringRes1840 = 2131822392;
    public static final int stringRes1841 = 2131822393;
    public static final int stringRes1842 = 2131822394;
    public static final int stringRes1843 = 2131822395;
    public static final int stringRes1844 = 2131822396;
    public static final int stringRes1845 = 2131822397;
    public static final int stringRes1846 = 2131822398;
    public static final int stringRes1847 = 2131822399;
    public static final int stringRes1848 = 2131822400;
    public static final int stringRes1849 = 2131822401;
    public static final int stringRes1850 = 2131822402;
    public static final int stringRes1851 = 2131822403;
    public static final int stringRes1852 = 2131822404;
    public static final int stringRes1853 = 2131822405;
    public static final int stringRes1854 = 2131822406;
    public static final int stringRes1855 = 2131822407;
    public static final int stringRes1856 = 2131822408;
    public static final int stringRes1857 = 2131822409;
    public static final int stringRes1858 = 2131822410;
    public static final int stringRes1859 = 2131822411;
    public static final int stringRes1860 = 2131822412;
    public static final int stringRes1861 = 2131822413;
    public static final int stringRes1862 = 2131822414;
    public static final int stringRes1863 = 2131822415;
    public static final int stringRes1864 = 2131822416;
    public static final int stringRes1865 = 2131822417;
    public static final int stringRes1866 = 2131822418;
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
    public static final int stringRes1882 = 2131822434;
    public static final int stringRes1883 = 2131822435;
    public static final int stringRes1884 = 2131822436;
    /**
     * Another check inside the long run: 1885 + 2131820552 = 2131822437. All values here are
     * positive and far below Integer.MAX_VALUE (2147483647), so adding small offsets to them, as
     * in these checks, cannot overflow an int.
     */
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
     * Last field of the long run: 1970 + 2131820552 = 2131822522. The next field's suffix is 1972.
     */
    public static final int stringRes1970 = 2131822522;
    /**
     * Suffix 1971 is skipped, lag 37: 2131820588 + 1972 = 2131822560, and the field holds
     * 2131822523.
     */
    public static final int stringRes1972 = 2131822523;
    public static final int stringRes1973 = 2131822524;
    public static final int stringRes1974 = 2131822525;
    public static final int stringRes1975 = 2131822526;
    public static final int stringRes1976 = 2131822527;
    public static final int stringRes1977 = 2131822528;
    public static final int stringRes1978 = 2131822529;
    /**
     * Suffix 1979 is skipped, the last break in the block, lag 38: the prediction is 2131822568
     * and the value is 2131822530. From here to the end, value = suffix + 2131820550.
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
    /**
     * Highest value, 2131822542, which is 500 above the first field's, so the block holds 501
     * fields. The suffixes span 1454 to 1992, which is 539 numbers, and 539 - 501 = 38 have no
     * field, the same as the final lag traced through the breaks above.
     */
    public static final int stringRes1992 = 2131822542;
}
