/*
 * JPA entity for table tlk_attendance_site_base_info, holding one attendance site: its name,
 * state, start and end time, the principal's id, and the owning company and application ids. It
 * has only the implicit no-argument constructor plus plain getters and setters, so callers fill
 * every field, including the id, through setters.
 */
package com.synefen.security.domains.entities;

import com.synefen.Infrastructures.entities.EntityAbstract;
import com.synefen.Infrastructures.entities.IAggregate;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="tlk_attendance_site_base_info")
@Entity
public class AttendSiteEntity extends EntityAbstract implements IAggregate {
    /**
     * No generation strategy is declared, so the id must be set with setId before the entity is
     * persisted.
     */
    @Id
    private String id;
    /***
     * 应用Id
     */
    @Column(name = "applicationid")
    private String applicationId;

    /***
     * 公司Id
     */
    @Column(name = "item_domain_id")
    private String domainId;

    /***
     * 项目负责人Id
     */
    @Column(name = "item_principal")
    private String principalId;


    /**
     * 考勤场次名称
     */
    @Column(name = "item_attendancesitename")
    private String attendSiteName;


    /**
     * 考勤场次状态
     */
    @Column(name = "item_attendancesitestate")
    private String state;

    /**
     * 开始时间
     */
    @Column(name = "item_attendancestartdate")
    private Timestamp startDate;


    /**
     * 结束时间
     */
    @Column(name = "item_attendanceenddate")
    private Timestamp endDate;

    public String getId() {
        return id;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getDomainId() {
        return domainId;
    }

    public String getPrincipalId() {
        return principalId;
    }

    public String getAttendSiteName() {
        return attendSiteName;
    }

    /**
     * The state is a free String with no enum or check, so whatever value the column holds comes
     * back unchanged.
     */
    public String getState() {
        return state;
    }

    /**
     * startDate and endDate are independent; nothing here checks their order or that either is
     * present.
     */
    public Timestamp getStartDate() {
        return startDate;
    }

    public Timestamp getEndDate() {
        return endDate;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setApplicationId(final String applicationId) {
        this.applicationId = applicationId;
    }

    public void setDomainId(final String domainId) {
        this.domainId = domainId;
    }

    public void setPrincipalId(final String principalId) {
        this.principalId = principalId;
    }

    public void setAttendSiteName(final String attendSiteName) {
        this.attendSiteName = attendSiteName;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public void setStartDate(final Timestamp startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(final Timestamp endDate) {
        this.endDate = endDate;
    }
}
