package com.synefen.Infrastructures.entities;

/**
 * 聚合根: marks an entity that a UnitWork can detach.
 */
public interface IAggregate {
}
