package com.oppo.mobad.biz.tasks.entity;

/**
 * 实体类的公共父类
 */
public abstract class BaseEntity {
}
