package com.synefen.Infrastructures;

import com.synefen.Infrastructures.entities.IAggregate;

import java.util.Collection;

/**
 * 工作单元: opens, commits and rolls back transactions, and detaches aggregates from the
 * persistence context.
 */
public interface UnitWork {
    /**
     * 开启事务, returning the id that commit and rollback take.
     */
    String beginTransaction();

    void commit(String tid);

    void rollback(String tid);

    void detachAll();

    void detach(IAggregate aggregate);

    <T extends IAggregate> void detachAll(Collection<T> aggregates);

    /**
     * 开启事务并执行指定方法
     */
    void executeTran(Runnable runnable);

    /**
     * 开启新的事务并执行指定方法
     */
    void executeNewTran(Runnable runnable);
}
