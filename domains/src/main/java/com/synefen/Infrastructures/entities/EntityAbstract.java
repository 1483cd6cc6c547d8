package com.synefen.Infrastructures.entities;

/**
 * 实体基类
 */
public abstract class EntityAbstract {
}
