/*
 * Declares integer constants, one per name, whose hex values climb by exactly one from each
 * declaration to the next, running without a break from 0x7f1205e1 up to 0x7f1207d7. Code
 * elsewhere can refer to a value by its field rather than by its literal. Because each field is a
 * static final int set from a literal, the Java compiler copies the number into any class that
 * reads it, so a changed value only reaches those readers after they are recompiled too. The
 * numeric suffix in each name does not track the value: names skip numbers in several places while
 * the values never do, so neither can be worked out from the other.
 */
package com.evmebex.voicerecord;

/**
 * The class is final and holds only static constants, so it carries no instance state and needs no
 * calls in any order; reading a field is its whole interface. Since 0x7f1207d7 - 0x7f1205e1 =
 * 0x1f6 = 502, the 503 fields use every value in that range exactly once, so each field can serve
 * as a distinct key, and swapping two literals would make every compiled reader pick up the other
 * entry without any error.
 */
public final class R$string {
    /**
     * Start of the run at 0x7f1205e1; each later field holds this value plus its position after
     * this one, e.g. stringId1465 is four declarations down and holds 0x7f1205e1 + 4 = 0x7f1205e5.
     */
    public static final int stringId1461 = 0x7f1205e1;
    public static final int stringId1462 = 0x7f1205e2;
    public static final int stringId1463 = 0x7f1205e3;

    /**
     * Blank lines split the fields into groups but leave no hole in the values: stringId1463 ends
     * one group at 0x7f1205e3 and stringId1464 opens the next at 0x7f1205e4, so grouping carries
     * no meaning for lookup.
     */
    public static final int stringId1464 = 0x7f1205e4;
    public static final int stringId1465 = 0x7f1205e5;
    public static final int stringId1466 = 0x7f1205e6;

    public static final int stringId1467 = 0x7f1205e7;
    public static final int stringId1468 = 0x7f1205e8;
    public static final int stringId1469 = 0x7f1205e9;

    public static final int stringId1470 = 0x7f1205ea;
    public static final int stringId1471 = 0x7f1205eb;
    public static final int stringId1472 = 0x7f1205ec;

    public static final int stringId1473 = 0x7f1205ed;

    public static final int stringId1474 = 0x7f1205ee;
    public static final int stringId1475 = 0x7f1205ef;
    public static final int stringId1476 = 0x7f1205f0;

    public static final int stringId1477 = 0x7f1205f1;
    public static final int stringId1478 = 0x7f1205f2;
    public static final int stringId1479 = 0x7f1205f3;

    /**
     * Across stringId1461 to stringId1485 name and value move together, name minus 1461 equals
     * value minus 0x7f1205e1, e.g. 1480 - 1461 = 19 = 0x13 and 0x5e1 + 0x13 = 0x5f4.
     */
    public static final int stringId1480 = 0x7f1205f4;
    public static final int stringId1481 = 0x7f1205f5;
    public static final int stringId1482 = 0x7f1205f6;
    public static final int stringId1483 = 0x7f1205f7;

    public static final int stringId1484 = 0x7f1205f8;
    public static final int stringId1485 = 0x7f1205f9;

    /**
     * First break between names and values: after stringId1485 at 0x7f1205f9 the next name is
     * stringId1488, yet its value is 0x7f1205fa, only one higher, so the name-minus-1461 rule from
     * above now gives an offset of 27 where the real offset is 25, and any value computed from a
     * name past this point would come out two too high.
     */
    public static final int stringId1488 = 0x7f1205fa;
    public static final int stringId1489 = 0x7f1205fb;

    public static final int stringId1490 = 0x7f1205fc;
    public static final int stringId1491 = 0x7f1205fd;

    public static final int stringId1492 = 0x7f1205fe;
    public static final int stringId1493 = 0x7f1205ff;
    /**
     * Another name skip with no value skip: stringId1493 holds 0x7f1205ff and stringId1495 holds
     * 0x7f120600, where the low byte rolls from ff to 00 and the byte above goes from 05 to 06,
     * which is ordinary hexadecimal carry, so as whole ints the values still differ by one.
     */
    public static final int stringId1495 = 0x7f120600;
    /**
     * stringId1497 takes 0x7f120601, passing over name 1496 while the value steps by one.
     */
    public static final int stringId1497 = 0x7f120601;

    /**
     * stringId1500 follows stringId1497 with the very next value, 0x7f120602, so three names are
     * passed over against a value step of one.
     */
    public static final int stringId1500 = 0x7f120602;

    /**
     * From stringId1501 at 0x7f120603 to stringId1543 at 0x7f12062d names and values rise in lock
     * step again: 1543 - 1501 = 42 = 0x2a, and 0x603 + 0x2a = 0x62d.
     */
    public static final int stringId1501 = 0x7f120603;
    public static final int stringId1502 = 0x7f120604;
    public static final int stringId1503 = 0x7f120605;
    public static final int stringId1504 = 0x7f120606;
    public static final int stringId1505 = 0x7f120607;
    public static final int stringId1506 = 0x7f120608;
    public static final int stringId1507 = 0x7f120609;

    public static final int stringId1508 = 0x7f12060a;
    public static final int stringId1509 = 0x7f12060b;
    public static final int stringId1510 = 0x7f12060c;
    public static final int stringId1511 = 0x7f12060d;
    public static final int stringId1512 = 0x7f12060e;
    public static final int stringId1513 = 0x7f12060f;
    public static final int stringId1514 = 0x7f120610;
    public static final int stringId1515 = 0x7f120611;
    public static final int stringId1516 = 0x7f120612;
    public static final int stringId1517 = 0x7f120613;
    public static final int stringId1518 = 0x7f120614;
    public static final int stringId1519 = 0x7f120615;
    public static final int stringId1520 = 0x7f120616;
    public static final int stringId1521 = 0x7f120617;

    public static final int stringId1522 = 0x7f120618;
    public static final int stringId1523 = 0x7f120619;

    public static final int stringId1524 = 0x7f12061a;
    public static final int stringId1525 = 0x7f12061b;

    public static final int stringId1526 = 0x7f12061c;
    public static final int stringId1527 = 0x7f12061d;

    public static final int stringId1528 = 0x7f12061e;
    public static final int stringId1529 = 0x7f12061f;

    public static final int stringId1530 = 0x7f120620;
    public static final int stringId1531 = 0x7f120621;

    public static final int stringId1532 = 0x7f120622;
    public static final int stringId1533 = 0x7f120623;

    public static final int stringId1534 = 0x7f120624;
    public static final int stringId1535 = 0x7f120625;

    public static final int stringId1536 = 0x7f120626;
    public static final int stringId1537 = 0x7f120627;

    public static final int stringId1538 = 0x7f120628;
    public static final int stringId1539 = 0x7f120629;

    public static final int stringId1540 = 0x7f12062a;
    public static final int stringId1541 = 0x7f12062b;

    public static final int stringId1542 = 0x7f12062c;

    public static final int stringId1543 = 0x7f12062d;

    /**
     * stringId1545 at 0x7f12062e follows stringId1543 at 0x7f12062d, leaving out name 1544 while
     * the values stay adjacent.
     */
    public static final int stringId1545 = 0x7f12062e;
    public static final int stringId1546 = 0x7f12062f;
    public static final int stringId1547 = 0x7f120630;

    public static final int stringId1548 = 0x7f120631;
    public static final int stringId1549 = 0x7f120632;
    public static final int stringId1550 = 0x7f120633;
    public static final int stringId1551 = 0x7f120634;
    public static final int stringId1552 = 0x7f120635;
    public static final int stringId1553 = 0x7f120636;
    public static final int stringId1554 = 0x7f120637;

    public static final int stringId1555 = 0x7f120638;
    public static final int stringId1556 = 0x7f120639;
    public static final int stringId1557 = 0x7f12063a;

    public static final int stringId1558 = 0x7f12063b;
    public static final int stringId1559 = 0x7f12063c;
    public static final int stringId1560 = 0x7f12063d;
    public static final int stringId1561 = 0x7f12063e;
    public static final int stringId1562 = 0x7f12063f;
    public static final int stringId1563 = 0x7f120640;

    public static final int stringId1564 = 0x7f120641;
    public static final int stringId1565 = 0x7f120642;

    public static final int stringId1566 = 0x7f120643;

    public static final int stringId1567 = 0x7f120644;
    public static final int stringId1568 = 0x7f120645;

    /**
     * stringId1569 at 0x7f120646 closes a stretch that began at stringId1545 with no skipped
     * names: 1569 - 1545 = 24 = 0x18, matching 0x62e + 0x18 = 0x646.
     */
    public static final int stringId1569 = 0x7f120646;

    /**
     * Widest jump in the names: stringId1569 is followed by stringId1595, 26 names on, while the
     * value moves only from 0x7f120646 to 0x7f120647, so a lookup that estimates a value from a
     * name number near here would land far from the right field.
     */
    public static final int stringId1595 = 0x7f120647;
    public static final int stringId1596 = 0x7f120648;
    public static final int stringId1597 = 0x7f120649;
    public static final int stringId1598 = 0x7f12064a;
    public static final int stringId1599 = 0x7f12064b;
    public static final int stringId1600 = 0x7f12064c;
    public static final int stringId1601 = 0x7f12064d;
    public static final int stringId1602 = 0x7f12064e;
    /**
     * From stringId1595 at 0x7f120647 to stringId1629 at 0x7f120669 no name is skipped: 1629 -
     * 1595 = 34 = 0x22, and 0x647 + 0x22 = 0x669.
     */
    public static final int stringId1603 = 0x7f12064f;
    public static final int stringId1604 = 0x7f120650;

    public static final int stringId1605 = 0x7f120651;
    public static final int stringId1606 = 0x7f120652;
    public static final int stringId1607 = 0x7f120653;
    public static final int stringId1608 = 0x7f120654;
    public static final int stringId1609 = 0x7f120655;

    public static final int stringId1610 = 0x7f120656;
    public static final int stringId1611 = 0x7f120657;
    public static final int stringId1612 = 0x7f120658;
    public static final int stringId1613 = 0x7f120659;

    public static final int stringId1614 = 0x7f12065a;
    public static final int stringId1615 = 0x7f12065b;
    public static final int stringId1616 = 0x7f12065c;
    public static final int stringId1617 = 0x7f12065d;
    public static final int stringId1618 = 0x7f12065e;

    public static final int stringId1619 = 0x7f12065f;
    public static final int stringId1620 = 0x7f120660;

    public static final int stringId1621 = 0x7f120661;
    public static final int stringId1622 = 0x7f120662;

    public static final int stringId1623 = 0x7f120663;
    public static final int stringId1624 = 0x7f120664;
    public static final int stringId1625 = 0x7f120665;

    public static final int stringId1626 = 0x7f120666;
    public static final int stringId1627 = 0x7f120667;
    public static final int stringId1628 = 0x7f120668;
    public static final int stringId1629 = 0x7f120669;

    /**
     * stringId1629 at 0x7f120669 is followed by stringId1631 at 0x7f12066a, so name 1630 has no
     * field here.
     */
    public static final int stringId1631 = 0x7f12066a;
    public static final int stringId1632 = 0x7f12066b;
    public static final int stringId1633 = 0x7f12066c;
    public static final int stringId1634 = 0x7f12066d;
    public static final int stringId1635 = 0x7f12066e;
    public static final int stringId1636 = 0x7f12066f;

    public static final int stringId1637 = 0x7f120670;
    public static final int stringId1638 = 0x7f120671;
    public static final int stringId1639 = 0x7f120672;
    public static final int stringId1640 = 0x7f120673;

    public static final int stringId1641 = 0x7f120674;
    public static final int stringId1642 = 0x7f120675;
    public static final int stringId1643 = 0x7f120676;
    public static final int stringId1644 = 0x7f120677;

    public static final int stringId1645 = 0x7f120678;

    public static final int stringId1646 = 0x7f120679;
    public static final int stringId1647 = 0x7f12067a;
    public static final int stringId1648 = 0x7f12067b;

    public static final int stringId1649 = 0x7f12067c;

    public static final int stringId1650 = 0x7f12067d;
    public static final int stringId1651 = 0x7f12067e;
    public static final int stringId1652 = 0x7f12067f;

    public static final int stringId1653 = 0x7f120680;
    public static final int stringId1654 = 0x7f120681;
    public static final int stringId1655 = 0x7f120682;

    public static final int stringId1656 = 0x7f120683;
    public static final int stringId1657 = 0x7f120684;
    public static final int stringId1658 = 0x7f120685;

    public static final int stringId1659 = 0x7f120686;
    public static final int stringId1660 = 0x7f120687;

    /**
     * stringId1660 at 0x7f120687 and stringId1662 at 0x7f120688 are adjacent in value, with name
     * 1661 absent.
     */
    public static final int stringId1662 = 0x7f120688;
    public static final int stringId1663 = 0x7f120689;
    public static final int stringId1664 = 0x7f12068a;
    public static final int stringId1665 = 0x7f12068b;

    public static final int stringId1666 = 0x7f12068c;

    public static final int stringId1667 = 0x7f12068d;
    public static final int stringId1668 = 0x7f12068e;
    public static final int stringId1669 = 0x7f12068f;
    public static final int stringId1670 = 0x7f120690;

    public static final int stringId1671 = 0x7f120691;
    public static final int stringId1672 = 0x7f120692;
    public static final int stringId1673 = 0x7f120693;

    public static final int stringId1674 = 0x7f120694;
    public static final int stringId1675 = 0x7f120695;
    public static final int stringId1676 = 0x7f120696;
    public static final int stringId1677 = 0x7f120697;

    public static final int stringId1678 = 0x7f120698;
    public static final int stringId1679 = 0x7f120699;
    public static final int stringId1680 = 0x7f12069a;
    public static final int stringId1681 = 0x7f12069b;

    public static final int stringId1682 = 0x7f12069c;
    public static final int stringId1683 = 0x7f12069d;
    public static final int stringId1684 = 0x7f12069e;
    public static final int stringId1685 = 0x7f12069f;

    public static final int stringId1686 = 0x7f1206a0;
    public static final int stringId1687 = 0x7f1206a1;

    /**
     * stringId1687 at 0x7f1206a1 is followed by stringId1689 at 0x7f1206a2, passing over name
     * 1688.
     */
    public static final int stringId1689 = 0x7f1206a2;
    public static final int stringId1690 = 0x7f1206a3;

    /**
     * stringId1692 at 0x7f1206a4 follows stringId1690 at 0x7f1206a3, the last small skip before a
     * long unbroken stretch.
     */
    public static final int stringId1692 = 0x7f1206a4;

    /**
     * From stringId1693 at 0x7f1206a5 through stringId1970 at 0x7f1207ba no name is skipped: 1970
     * - 1693 = 277 = 0x115, and 0x6a5 + 0x115 = 0x7ba.
     */
    public static final int stringId1693 = 0x7f1206a5;
    public static final int stringId1694 = 0x7f1206a6;
    public static final int stringId1695 = 0x7f1206a7;
    public static final int stringId1696 = 0x7f1206a8;

    public static final int stringId1697 = 0x7f1206a9;
    public static final int stringId1698 = 0x7f1206aa;
    public static final int stringId1699 = 0x7f1206ab;
    public static final int stringId1700 = 0x7f1206ac;

    public static final int stringId1701 = 0x7f1206ad;

    public static final int stringId1702 = 0x7f1206ae;
    public static final int stringId1703 = 0x7f1206af;
    public static final int stringId1704 = 0x7f1206b0;
    public static final int stringId1705 = 0x7f1206b1;

    public static final int stringId1706 = 0x7f1206b2;
    public static final int stringId1707 = 0x7f1206b3;
    public static final int stringId1708 = 0x7f1206b4;
    public static final int stringId1709 = 0x7f1206b5;
    public static final int stringId1710 = 0x7f1206b6;

    public static final int stringId1711 = 0x7f1206b7;
    public static final int stringId1712 = 0x7f1206b8;
    public static final int stringId1713 = 0x7f1206b9;

    public static final int stringId1714 = 0x7f1206ba;
    public static final int stringId1715 = 0x7f1206bb;

    public static final int stringId1716 = 0x7f1206bc;
    public static final int stringId1717 = 0x7f1206bd;
    public static final int stringId1718 = 0x7f1206be;

    public static final int stringId1719 = 0x7f1206bf;
    public static final int stringId1720 = 0x7f1206c0;

    public static final int stringId1721 = 0x7f1206c1;

    public static final int stringId1722 = 0x7f1206c2;
    public static final int stringId1723 = 0x7f1206c3;
    public static final int stringId1724 = 0x7f1206c4;

    public static final int stringId1725 = 0x7f1206c5;
    public static final int stringId1726 = 0x7f1206c6;
    public static final int stringId1727 = 0x7f1206c7;

    public static final int stringId1728 = 0x7f1206c8;
    public static final int stringId1729 = 0x7f1206c9;
    public static final int stringId1730 = 0x7f1206ca;
    public static final int stringId1731 = 0x7f1206cb;
    public static final int stringId1732 = 0x7f1206cc;
    public static final int stringId1733 = 0x7f1206cd;

    public static final int stringId1734 = 0x7f1206ce;
    public static final int stringId1735 = 0x7f1206cf;

    public static final int stringId1736 = 0x7f1206d0;
    public static final int stringId1737 = 0x7f1206d1;

    public static final int stringId1738 = 0x7f1206d2;
    public static final int stringId1739 = 0x7f1206d3;

    public static final int stringId1740 = 0x7f1206d4;
    public static final int stringId1741 = 0x7f1206d5;
    public static final int stringId1742 = 0x7f1206d6;
    public static final int stringId1743 = 0x7f1206d7;
    public static final int stringId1744 = 0x7f1206d8;
    public static final int stringId1745 = 0x7f1206d9;
    public static final int stringId1746 = 0x7f1206da;
    public static final int stringId1747 = 0x7f1206db;
    public static final int stringId1748 = 0x7f1206dc;
    public static final int stringId1749 = 0x7f1206dd;
    public static final int stringId1750 = 0x7f1206de;
    public static final int stringId1751 = 0x7f1206df;
    public static final int stringId1752 = 0x7f1206e0;
    public static final int stringId1753 = 0x7f1206e1;
    public static final int stringId1754 = 0x7f1206e2;

    /**
     * The block without blank lines from stringId1755 at 0x7f1206e3 to stringId1873 at 0x7f120759
     * holds 119 fields, since 0x759 - 0x6e3 = 0x76 = 118 steps plus the first field.
     */
    public static final int stringId1755 = 0x7f1206e3;
    public static final int stringId1756 = 0x7f1206e4;
    public static final int stringId1757 = 0x7f1206e5;
    public static final int stringId1758 = 0x7f1206e6;
    public static final int stringId1759 = 0x7f1206e7;
    public static final int stringId1760 = 0x7f1206e8;
    public static final int stringId1761 = 0x7f1206e9;
    public static final int stringId1762 = 0x7f1206ea;
    public static final int stringId1763 = 0x7f1206eb;
    public static final int stringId1764 = 0x7f1206ec;
    public static final int stringId1765 = 0x7f1206ed;
    public static final int stringId1766 = 0x7f1206ee;
    public static final int stringId1767 = 0x7f1206ef;
    public static final int stringId1768 = 0x7f1206f0;
    public static final int stringId1769 = 0x7f1206f1;
    public static final int stringId1770 = 0x7f1206f2;
    public static final int stringId1771 = 0x7f1206f3;
    public static final int stringId1772 = 0x7f1206f4;
    public static final int stringId1773 = 0x7f1206f5;
    public static final int stringId1774 = 0x7f1206f6;
    public static final int stringId1775 = 0x7f1206f7;
    public static final int stringId1776 = 0x7f1206f8;
    public static final int stringId1777 = 0x7f1206f9;
    public static final int stringId1778 = 0x7f1206fa;
    public static final int stringId1779 = 0x7f1206fb;
    public static final int stringId1780 = 0x7f1206fc;
    public static final int stringId1781 = 0x7f1206fd;
    public static final int stringId1782 = 0x7f1206fe;
    public static final int stringId1783 = 0x7f1206ff;
    /**
     * The byte above the lowest carries here: stringId1783 ends at 0x7f1206ff and stringId1784
     * starts at 0x7f120700, still a rise of one when the values are compared as whole ints.
     */
    public static final int stringId1784 = 0x7f120700;
    public static final int stringId1785 = 0x7f120701;
    public static final int stringId1786 = 0x7f120702;
    public static final int stringId1787 = 0x7f120703;
    public static final int stringId1788 = 0x7f120704;
    public static final int stringId1789 = 0x7f120705;
    public static final int stringId1790 = 0x7f120706;
    public static final int stringId1791 = 0x7f120707;
    public static final int stringId1792 = 0x7f120708;
    public static final int stringId1793 = 0x7f120709;
    public static final int stringId1794 = 0x7f12070a;
    public static final int stringId1795 = 0x7f12070b;
    public static final int stringId1796 = 0x7f12070c;
    public static final int stringId1797 = 0x7f12070d;
    public static final int stringId1798 = 0x7f12070e;
    public static final int stringId1799 = 0x7f12070f;
    public static final int stringId1800 = 0x7f120710;
    public static final int stringId1801 = 0x7f120711;
    public static final int stringId1802 = 0x7f120712;
    public static final int stringId1803 = 0x7f120713;
    public static final int stringId1804 = 0x7f120714;
    public static final int stringId1805 = 0x7f120715;
    public static final int stringId1806 = 0x7f120716;
    public static final int stringId1807 = 0x7f120717;
    public static final int stringId1808 = 0x7f120718;
    public static final int stringId1809 = 0x7f120719;
    public static final int stringId1810 = 0x7f12071a;
    public static final int stringId1811 = 0x7f12071b;
    public static final int stringId1812 = 0x7f12071c;
    public static final int stringId1813 = 0x7f12071d;
    public static final int stringId1814 = 0x7f12071e;
    public static final int stringId1815 = 0x7f12071f;
    public static final int stringId1816 = 0x7f120720;
    public static final int stringId1817 = 0x7f120721;
    public static final int stringId1818 = 0x7f120722;
    public static final int stringId1819 = 0x7f120723;
    public static final int stringId1820 = 0x7f120724;
    public static final int stringId1821 = 0x7f120725;
    public static final int stringId1822 = 0x7f120726;
    public static final int stringId1823 = 0x7f120727;
    public static final int stringId1824 = 0x7f120728;
    public static final int stringId1825 = 0x7f120729;
    public static final int stringId1826 = 0x7f12072a;
    public static final int stringId1827 = 0x7f12072b;
    public static final int stringId1828 = 0x7f12072c;
    public static final int stringId1829 = 0x7f12072d;
    public static final int stringId1830 = 0x7f12072e;
    public static final int stringId1831 = 0x7f12072f;
    public static final int stringId1832 = 0x7f120730;
    public static final int stringId1833 = 0x7f120731;
    public static final int stringId1834 = 0x7f120732;
    public static final int stringId1835 = 0x7f120733;
    public static final int stringId1836 = 0x7f120734;
    public static final int stringId1837 = 0x7f120735;
    public static final int stringId1838 = 0x7f120736;
    public static final int stringId1839 = 0x7f120737;
    public static final int stringId1840 = 0x7f120738;
    public static final int stringId1841 = 0x7f120739;
    public static final int stringId1842 = 0x7f12073a;
    public static final int stringId1843 = 0x7f12073b;
    public static final int stringId1844 = 0x7f12073c;
    public static final int stringId1845 = 0x7f12073d;
    public static final int stringId1846 = 0x7f12073e;
    public static final int stringId1847 = 0x7f12073f;
    public static final int stringId1848 = 0x7f120740;
    public static final int stringId1849 = 0x7f120741;
    public static final int stringId1850 = 0x7f120742;
    public static final int stringId1851 = 0x7f120743;
    public static final int stringId1852 = 0x7f120744;
    public static final int stringId1853 = 0x7f120745;
    public static final int stringId1854 = 0x7f120746;
    public static final int stringId1855 = 0x7f120747;
    public static final int stringId1856 = 0x7f120748;
    public static final int stringId1857 = 0x7f120749;
    public static final int stringId1858 = 0x7f12074a;
    public static final int stringId1859 = 0x7f12074b;
    public static final int stringId1860 = 0x7f12074c;
    public static final int stringId1861 = 0x7f12074d;
    public static final int stringId1862 = 0x7f12074e;
    public static final int stringId1863 = 0x7f12074f;
    public static final int stringId1864 = 0x7f120750;
    public static final int stringId1865 = 0x7f120751;
    public static final int stringId1866 = 0x7f120752;
    public static final int stringId1867 = 0x7f120753;
    public static final int stringId1868 = 0x7f120754;
    public static final int stringId1869 = 0x7f120755;
    public static final int stringId1870 = 0x7f120756;
    public static final int stringId1871 = 0x7f120757;
    public static final int stringId1872 = 0x7f120758;
    public static final int stringId1873 = 0x7f120759;

    /**
     * stringId1874 resumes at 0x7f12075a right after stringId1873 at 0x7f120759, so this blank
     * line marks no gap in either names or values.
     */
    public static final int stringId1874 = 0x7f12075a;
    public static final int stringId1875 = 0x7f12075b;
    public static final int stringId1876 = 0x7f12075c;
    public static final int stringId1877 = 0x7f12075d;
    public static final int stringId1878 = 0x7f12075e;
    public static final int stringId1879 = 0x7f12075f;
    public static final int stringId1880 = 0x7f120760;
    public static final int stringId1881 = 0x7f120761;
    public static final int stringId1882 = 0x7f120762;
    public static final int stringId1883 = 0x7f120763;
    public static final int stringId1884 = 0x7f120764;
    public static final int stringId1885 = 0x7f120765;
    public static final int stringId1886 = 0x7f120766;
    public static final int stringId1887 = 0x7f120767;
    public static final int stringId1888 = 0x7f120768;
    public static final int stringId1889 = 0x7f120769;
    public static final int stringId1890 = 0x7f12076a;
    public static final int stringId1891 = 0x7f12076b;
    public static final int stringId1892 = 0x7f12076c;
    public static final int stringId1893 = 0x7f12076d;
    public static final int stringId1894 = 0x7f12076e;
    public static final int stringId1895 = 0x7f12076f;
    public static final int stringId1896 = 0x7f120770;
    public static final int stringId1897 = 0x7f120771;
    public static final int stringId1898 = 0x7f120772;
    public static final int stringId1899 = 0x7f120773;
    public static final int stringId1900 = 0x7f120774;
    public static final int stringId1901 = 0x7f120775;
    public static final int stringId1902 = 0x7f120776;
    public static final int stringId1903 = 0x7f120777;
    public static final int stringId1904 = 0x7f120778;
    public static final int stringId1905 = 0x7f120779;
    public static final int stringId1906 = 0x7f12077a;
    public static final int stringId1907 = 0x7f12077b;
    public static final int stringId1908 = 0x7f12077c;
    public static final int stringId1909 = 0x7f12077d;
    public static final int stringId1910 = 0x7f12077e;
    public static final int stringId1911 = 0x7f12077f;
    public static final int stringId1912 = 0x7f120780;
    public static final int stringId1913 = 0x7f120781;
    public static final int stringId1914 = 0x7f120782;
    public static final int stringId1915 = 0x7f120783;
    public static final int stringId1916 = 0x7f120784;
    public static final int stringId1917 = 0x7f120785;
    public static final int stringId1918 = 0x7f120786;
    public static final int stringId1919 = 0x7f120787;
    public static final int stringId1920 = 0x7f120788;
    public static final int stringId1921 = 0x7f120789;
    public static final int stringId1922 = 0x7f12078a;
    public static final int stringId1923 = 0x7f12078b;
    public static final int stringId1924 = 0x7f12078c;
    public static final int stringId1925 = 0x7f12078d;
    public static final int stringId1926 = 0x7f12078e;
    public static final int stringId1927 = 0x7f12078f;
    public static final int stringId1928 = 0x7f120790;
    public static final int stringId1929 = 0x7f120791;
    public static final int stringId1930 = 0x7f120792;
    public static final int stringId1931 = 0x7f120793;
    public static final int stringId1932 = 0x7f120794;
    public static final int stringId1933 = 0x7f120795;
    public static final int stringId1934 = 0x7f120796;
    public static final int stringId1935 = 0x7f120797;
    public static final int stringId1936 = 0x7f120798;
    public static final int stringId1937 = 0x7f120799;
    public static final int stringId1938 = 0x7f12079a;
    public static final int stringId1939 = 0x7f12079b;
    public static final int stringId1940 = 0x7f12079c;
    public static final int stringId1941 = 0x7f12079d;
    public static final int stringId1942 = 0x7f12079e;
    public static final int stringId1943 = 0x7f12079f;
    public static final int stringId1944 = 0x7f1207a0;
    public static final int stringId1945 = 0x7f1207a1;
    public static final int stringId1946 = 0x7f1207a2;
    public static final int stringId1947 = 0x7f1207a3;
    public static final int stringId1948 = 0x7f1207a4;
    public static final int stringId1949 = 0x7f1207a5;
    public static final int stringId1950 = 0x7f1207a6;
    public static final int stringId1951 = 0x7f1207a7;
    public static final int stringId1952 = 0x7f1207a8;
    public static final int stringId1953 = 0x7f1207a9;
    public static final int stringId1954 = 0x7f1207aa;
    public static final int stringId1955 = 0x7f1207ab;
    public static final int stringId1956 = 0x7f1207ac;
    public static final int stringId1957 = 0x7f1207ad;
    public static final int stringId1958 = 0x7f1207ae;
    public static final int stringId1959 = 0x7f1207af;
    public static final int stringId1960 = 0x7f1207b0;
    public static final int stringId1961 = 0x7f1207b1;
    public static final int stringId1962 = 0x7f1207b2;
    public static final int stringId1963 = 0x7f1207b3;
    public static final int stringId1964 = 0x7f1207b4;
    public static final int stringId1965 = 0x7f1207b5;
    public static final int stringId1966 = 0x7f1207b6;
    public static final int stringId1967 = 0x7f1207b7;
    public static final int stringId1968 = 0x7f1207b8;
    public static final int stringId1969 = 0x7f1207b9;
    public static final int stringId1970 = 0x7f1207ba;
    /**
     * stringId1972 at 0x7f1207bb follows stringId1970 at 0x7f1207ba, so name 1971 has no field.
     */
    public static final int stringId1972 = 0x7f1207bb;
    public static final int stringId1973 = 0x7f1207bc;
    public static final int stringId1974 = 0x7f1207bd;
    public static final int stringId1975 = 0x7f1207be;
    public static final int stringId1976 = 0x7f1207bf;
    public static final int stringId1977 = 0x7f1207c0;
    public static final int stringId1978 = 0x7f1207c1;
    /**
     * stringId1980 at 0x7f1207c2 follows stringId1978 at 0x7f1207c1, passing over name 1979.
     */
    public static final int stringId1980 = 0x7f1207c2;
    public static final int stringId1981 = 0x7f1207c3;
    public static final int stringId1982 = 0x7f1207c4;
    public static final int stringId1983 = 0x7f1207c5;
    public static final int stringId1984 = 0x7f1207c6;
    public static final int stringId1985 = 0x7f1207c7;
    public static final int stringId1986 = 0x7f1207c8;
    public static final int stringId1987 = 0x7f1207c9;
    public static final int stringId1988 = 0x7f1207ca;
    public static final int stringId1989 = 0x7f1207cb;
    public static final int stringId1990 = 0x7f1207cc;
    public static final int stringId1991 = 0x7f1207cd;
    public static final int stringId1992 = 0x7f1207ce;
    public static final int stringId1993 = 0x7f1207cf;
    public static final int stringId1994 = 0x7f1207d0;
    public static final int stringId1995 = 0x7f1207d1;
    public static final int stringId1996 = 0x7f1207d2;
    public static final int stringId1997 = 0x7f1207d3;
    public static final int stringId1998 = 0x7f1207d4;
    /**
     * stringId2000 at 0x7f1207d5 comes right after stringId1998 at 0x7f1207d4, skipping name 1999.
     */
    public static final int stringId2000 = 0x7f1207d5;
    /**
     * The last two names leave the four-digit pattern, stringId2000001 and stringId2000002, yet
     * their values 0x7f1207d6 and 0x7f1207d7 continue the run by one each, so the size of a suffix
     * says nothing about its value; 0x7f1207d7 is the highest value declared here.
     */
    public static final int stringId2000001 = 0x7f1207d6;
    public static final int stringId2000002 = 0x7f1207d7;

}
