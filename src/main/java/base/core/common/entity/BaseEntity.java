package base.core.common.entity;

import java.io.Serializable;

/**
 * Base of the app's plain data entities (GiftEntityWrapper extends it); it adds no members.
 */
public class BaseEntity implements Serializable {
}
