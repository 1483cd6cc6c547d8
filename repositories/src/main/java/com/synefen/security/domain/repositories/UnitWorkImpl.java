/*
 * Manages JPA transactions per thread through Spring's PlatformTransactionManager, keyed by random
 * UUID strings. On a thread whose map is empty, beginTransaction opens a PROPAGATION_REQUIRED
 * transaction and stores its status under the new ID. Later begins on that thread return IDs with
 * no stored status, so their commit and rollback calls do nothing and only the outermost ID ends
 * the transaction. executeTran wraps a Runnable in that begin/commit/rollback sequence.
 * executeNewTran runs a Runnable in a separate REQUIRES_NEW transaction, and the detach methods
 * remove entities from the persistence context.
 */
package com.synefen.security.domain.repositories;

import com.synefen.Infrastructures.UnitWork;
import com.synefen.Infrastructures.entities.IAggregate;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.persistence.EntityManager;

import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@Component
public class UnitWorkImpl implements UnitWork {
    private final EntityManager entityManager;
    private final PlatformTransactionManager transactionManager;
    /**
     * Static, so all instances share it; each thread's map holds at most one entry, because
     * generateTranId only adds an entry when the map is empty.
     */
    private static ThreadLocal<Map<String, TransactionStatus>> _container = new ThreadLocal<>();//存储事务的状态
    private final DefaultTransactionDefinition propagation_required = new DefaultTransactionDefinition(TransactionDefinition.PROPAGATION_REQUIRED);

    public UnitWorkImpl(EntityManager entityManager, PlatformTransactionManager transactionManager) {
        this.entityManager = entityManager;
        this.transactionManager = transactionManager;
        // Spring measures this timeout in seconds. It applies only to transactions opened by
        // beginTransaction, not executeNewTran.
        propagation_required.setTimeout(3000);//设置一个超时时间
    }

    @Override
    public String beginTransaction() {
        return generateTranId();
    }

    @Override
    public void commit(String tid) {
        // getTranStatus also removes the entry, so a repeated commit with the same ID finds null
        // and only logs. Example: begin gives A and opens the transaction, a nested begin gives B
        // with no entry, commit(B) does nothing, and commit(A) commits.
        TransactionStatus status = getTranStatus(tid);
        if (status != null) {
            transactionManager.commit(status);
        }
        System.err.println(String.format("执行Commit[tid=%s;status=%s]", tid, status));
    }

    @Override
    public void detachAll() {
        // Detaches every managed entity, so unflushed changes to them are not written.
        entityManager.clear();
    }

    @Override
    public void rollback(String tid) {
        TransactionStatus status = getTranStatus(tid);
        if (status != null) {
            transactionManager.rollback(status);
        }
        System.err.println(String.format("执行rollback[tid=%s;status=%s]", tid, status));

    }

    /**
     * 开启新的事务并执行指定方法
     */
    @Override
    public void executeNewTran(Runnable runnable) {
        TransactionStatus status = null;
        boolean hasCommitted = false;
        try {
            // REQUIRES_NEW suspends any current transaction; this status never enters the thread's
            // map.
            status = transactionManager.getTransaction(new DefaultTransactionDefinition(TransactionDefinition.PROPAGATION_REQUIRES_NEW));
            runnable.run();
            //需要提交事务之前需要执行Flush
            entityManager.flush();
            // Set before commit, so a commit that throws is not followed by a rollback of the same
            // status.
            hasCommitted = true;
            transactionManager.commit(status);
        } catch (Exception ex) {
            if (!hasCommitted && status != null) {
                transactionManager.rollback(status);
            }
            throw ex;
        }
    }

    @Override
    public void detach(IAggregate aggregate) {
        entityManager.detach(aggregate);
    }

    @Override
    public <T extends IAggregate> void detachAll(Collection<T> aggregates) {
        // A null collection is ignored.
        if (aggregates != null) {
            aggregates.forEach(entityManager::detach);
        }
    }

    /**
     * 开启事务并执行指定方法
     */
    @Override
    public void executeTran(Runnable runnable) {
        String tranId = null;
        boolean hasCommitted = false;
        try {
            // If beginTransaction throws, tranId stays null and rollback(null) finds no status.
            tranId = beginTransaction();
            runnable.run();
            // When this call is nested inside another executeTran, both commit and rollback are
            // no-ops here. The rethrown exception then reaches the outer call, which rolls back
            // the whole transaction.
            hasCommitted = true;
            commit(tranId);
        } catch (Exception ex) {
            if (!hasCommitted) {
                rollback(tranId);
            }
            throw ex;
        }
    }

    /**
     * 开启事务
     */
    private String generateTranId() {
        String uuId = UUID.randomUUID().toString();
        Map<String, TransactionStatus> transactionStatusMap = _container.get();
        // The map is created the first time a thread begins a transaction.
        if (transactionStatusMap == null) {
            transactionStatusMap = new HashMap<String, TransactionStatus>();
        }
        System.err.println(String.format("BEGIN-%s: TID=%s;Size=%s;UID=%s;s=%s;", Arrays.stream(Thread.currentThread().getStackTrace()).map(x -> String.format("%s.%s", x.getClassName(), x.getMethodName())), Thread.currentThread().getId(), transactionStatusMap.size(), uuId, transactionStatusMap.size() == 1 ? transactionStatusMap.keySet().stream().findFirst().get() : "null"));

        // Only an empty map opens a real transaction; nested calls just get an unregistered ID.
        if (transactionStatusMap.size() == 0) {
            transactionStatusMap.put(uuId, transactionManager.getTransaction(propagation_required));//开启新的事务
        }
        // Stores the map when it was just created, so later calls on this thread find it.
        _container.set(transactionStatusMap);
        return uuId;
    }

    /**
     * 获取执行所事务的结果
     */
    private TransactionStatus getTranStatus(String tranId) {
        Map<String, TransactionStatus> transactionStatusMap = _container.get();
        if (transactionStatusMap == null || transactionStatusMap.size() == 0)
            return null;
        TransactionStatus s = transactionStatusMap.get(tranId);
        // Each ID is consumed once. After the outer commit or rollback the map is empty again, so
        // the next begin opens a fresh transaction.
        transactionStatusMap.remove(tranId);
        _container.set(transactionStatusMap);
        System.err.println(String.format("END-%s: TID=%s;Size=%s;UID=%s;STATUS=%s;", Arrays.stream(Thread.currentThread().getStackTrace()).map(x -> String.format("%s.%s", x.getClassName(), x.getMethodName())), Thread.currentThread().getId(), transactionStatusMap.size(), tranId, s));
        return s;

    }
}
