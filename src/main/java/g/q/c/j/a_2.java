package g.q.c.j;

/**
 * Base of VipBean, the bean that carries a user's VIP skin data; it adds nothing of its own.
 */
public class a_2 {
}
