/*
 * JPA entity for table tlk_attendance_site_arrange_info. Each row records one person (name, person
 * id, credential, phone) tied to an attendance site id, with entry and exit times and the
 * operators who recorded them, plus author, department, form and application audit columns. New
 * rows are meant to come from create, which fills the id and both timestamps. The public
 * no-argument constructor serves JPA, and the full constructor leaves id, created and lastModified
 * null. Everything else is plain getters and setters with no validation, so any field can be
 * changed or nulled after creation.
 */
package com.synefen.security.domains.entities;

import com.synefen.Infrastructures.entities.EntityAbstract;
import com.synefen.Infrastructures.entities.IAggregate;
import com.synefen.Infrastructures.enums.CredentialType;
import com.synefen.Infrastructures.utils.UUIDUtil;

import java.sql.Timestamp;
import java.time.Instant;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Business fields map to ITEM_-prefixed upper-case columns, while the audit columns such as
 * DOMAINID, AUTHOR and CREATED carry no prefix.
 */
@Table(name="tlk_attendance_site_arrange_info")
@Entity
public class AttendSiteArrangeEntity extends EntityAbstract implements IAggregate {

    @Id
    private String id;

    /***
     * 姓名
     */
    @Column(name = "ITEM_SECURITYNAME")
    private String securityName;

    /***
     * 人员Id
     */
    @Column(name = "ITEM_SECURITYID")
    private String securityId;

    /***
     * 场次id
     */
    @Column(name = "ITEM_ATTENDANCESITEID")
    private String attendanceSiteId;


    /***
     * 证件类型
     */
    @Column(name = "ITEM_DOCUMENTTYPE")
    @Enumerated(EnumType.ORDINAL)
    private CredentialType documentType;

    /***
     *证件号
     */
    @Column(name = "ITEM_DOCUMENTID")
    private String documentId;

    /***
     * 手机号
     */
    @Column(name = "ITEM_PHONE")
    private String phone;


    /**
     * 入场时间
     */
    @Column(name = "ITEM_JOIN_ATT_TIME")
    private Timestamp joinAttTime;

    /**
     * 入场操作人
     */
    @Column(name = "ITEM_JOIN_ATT_OPERATOR")
    private String joinAttOperator;

    /**
     * 退场时间
     */
    @Column(name = "ITEM_LEAVE_ATT_TIME")
    private Timestamp leaveAttTime;

    /**
     * 退场操作人
     */
    @Column(name = "ITEM_LEAVE_ATT_OPERATOR")
    private String leaveAttOperator;

    /***
     * 公司Id
     */
    @Column(name = "DOMAINID")
    private String domainId;
    /**
     * 填表人
     */
    @Column(name = "AUTHOR")
    private String author;

    /**
     * 填表人的部门Id
     */
    @Column(name = "AUTHORDEPTID")
    private String authorDeptId;

    /**
     * 填表人所在部门索引
     */
    @Column(name = "AUTHOR_DEPT_INDEX")
    private String authorDeptIndex;

    /**
     * 最后修改人
     */
    @Column(name = "LASTMODIFIER")
    private String lastModifier;

    /**
     * 创建日期
     */
    @Column(name = "CREATED")
    private Timestamp created;

    /**
     * 最后修改日期
     */
    @Column(name = "LASTMODIFIED")
    private Timestamp lastModified;

    /**
     * 应用id
     */
    @Column(name = "APPLICATIONID")
    private String applicationId;

    /**
     * 表单Id
     */
    @Column(name = "FORMID")
    private String formId;

    /**
     * 表单名称
     */
    @Column(name = "FORMNAME")
    private String formName;

    /**
     * Defaults to false, and neither constructor nor create touches it, so every row built through
     * create persists false unless setTmp is called.
     */
    @Column(name = "ISTMP")
    private boolean isTmp = false;


    /**
     * Kept as a String, defaulting to "0". Like isTmp, it is set only by this initializer or by
     * setStateint.
     */
    @Column(name = "STATEINT")
    private String stateint = "0";


    /***
     * 实体入库
     */
    public AttendSiteArrangeEntity() {
    }

    /**
     * Copies its 18 arguments straight into fields with no null or format checks. The parameter
     * order differs from the field order: attendanceSiteId comes tenth, after leaveAttOperator,
     * not third. Most parameters are Strings, so passing them in field order still compiles but
     * silently swaps values; match this signature exactly.
     */
    public AttendSiteArrangeEntity(String securityName,String securityId,CredentialType documentType,String documentId,
                                   String phone,Timestamp joinAttTime, String joinAttOperator,Timestamp leaveAttTime,
                                  String leaveAttOperator,String attendanceSiteId,String domainId,String author,String authorDeptId,
                                  String authorDeptIndex, String lastModifier,String applicationId, String formId, String formName) {
        this.securityName = securityName;
        this.securityId = securityId;
        // documentType is mapped with EnumType.ORDINAL, so the column stores the constant's
        // position in CredentialType. Reordering or inserting constants in that enum changes what
        // existing rows mean.
        this.documentType = documentType;
        this.documentId = documentId;
        this.phone = phone;
        // Both attendance times are stored as given. Nothing here requires the leave time to
        // follow the join time, or either to be non-null.
        this.joinAttTime = joinAttTime;
        this.joinAttOperator = joinAttOperator;
        this.leaveAttTime = leaveAttTime;
        this.leaveAttOperator = leaveAttOperator;
        this.attendanceSiteId = attendanceSiteId;
        this.domainId = domainId;
        this.author = author;
        this.authorDeptId = authorDeptId;
        this.authorDeptIndex = authorDeptIndex;
        this.lastModifier = lastModifier;
        this.applicationId = applicationId;
        this.formId = formId;
        this.formName = formName;
    }


    /**
     * Builds the entity through the full constructor, forwarding all 18 arguments in the same
     * order. It then assigns a generated id and stamps created and lastModified with the current
     * time.
     */
    public static AttendSiteArrangeEntity create(String securityName,String securityId,CredentialType documentType,String documentId,
                                       String phone,Timestamp joinAttTime, String joinAttOperator,Timestamp leaveAttTime,
                                       String leaveAttOperator,String attendanceSiteId,String domainId,String author,String authorDeptId,
                                       String authorDeptIndex, String lastModifier,String applicationId, String formId, String formName) {
        var attendSiteArrange = new AttendSiteArrangeEntity(securityName, securityId, documentType, documentId, phone, joinAttTime, joinAttOperator, leaveAttTime, leaveAttOperator, attendanceSiteId, domainId,author, authorDeptId,authorDeptIndex, lastModifier, applicationId, formId, formName);
        // The id is a short UUID, then two hyphens, then formId. For example, a short UUID value u
        // with formId "F7" gives u + "--F7". A null formId is concatenated as the text "null",
        // giving u + "--null".
        attendSiteArrange.setId(UUIDUtil.getShortUuid()+"--"+formId);
        // Instant.now() is read separately for created and for lastModified, so the two timestamps
        // can differ by the time between the calls rather than being equal.
        attendSiteArrange.setCreated(Timestamp.from(Instant.now()));
        attendSiteArrange.setLastModified(Timestamp.from(Instant.now()));
        return attendSiteArrange;
    }

    public String getId() {
        return id;
    }

    public String getSecurityName() {
        return securityName;
    }

    public String getSecurityId() {
        return securityId;
    }

    public String getAttendanceSiteId() {
        return attendanceSiteId;
    }

    public CredentialType getDocumentType() {
        return documentType;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getPhone() {
        return phone;
    }

    public Timestamp getJoinAttTime() {
        return joinAttTime;
    }

    public String getJoinAttOperator() {
        return joinAttOperator;
    }

    public Timestamp getLeaveAttTime() {
        return leaveAttTime;
    }

    public String getLeaveAttOperator() {
        return leaveAttOperator;
    }

    public String getDomainId() {
        return domainId;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorDeptId() {
        return authorDeptId;
    }

    public String getAuthorDeptIndex() {
        return authorDeptIndex;
    }

    public String getLastModifier() {
        return lastModifier;
    }

    public Timestamp getCreated() {
        return created;
    }

    public Timestamp getLastModified() {
        return lastModified;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getFormId() {
        return formId;
    }

    public String getFormName() {
        return formName;
    }

    /**
     * The boolean field isTmp is exposed as the bean property tmp through this getter and setTmp.
     */
    public boolean isTmp() {
        return isTmp;
    }

    public String getStateint() {
        return stateint;
    }

    /**
     * Overwrites the id that create generated, so the shortUuid--formId shape holds only for ids
     * never reset here.
     */
    public void setId(final String id) {
        this.id = id;
    }

    public void setSecurityName(final String securityName) {
        this.securityName = securityName;
    }

    public void setSecurityId(final String securityId) {
        this.securityId = securityId;
    }

    public void setAttendanceSiteId(final String attendanceSiteId) {
        this.attendanceSiteId = attendanceSiteId;
    }

    public void setDocumentType(final CredentialType documentType) {
        this.documentType = documentType;
    }

    public void setDocumentId(final String documentId) {
        this.documentId = documentId;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setJoinAttTime(final Timestamp joinAttTime) {
        this.joinAttTime = joinAttTime;
    }

    public void setJoinAttOperator(final String joinAttOperator) {
        this.joinAttOperator = joinAttOperator;
    }

    public void setLeaveAttTime(final Timestamp leaveAttTime) {
        this.leaveAttTime = leaveAttTime;
    }

    public void setLeaveAttOperator(final String leaveAttOperator) {
        this.leaveAttOperator = leaveAttOperator;
    }

    public void setDomainId(final String domainId) {
        this.domainId = domainId;
    }

    public void setAuthor(final String author) {
        this.author = author;
    }

    public void setAuthorDeptId(final String authorDeptId) {
        this.authorDeptId = authorDeptId;
    }

    public void setAuthorDeptIndex(final String authorDeptIndex) {
        this.authorDeptIndex = authorDeptIndex;
    }

    public void setLastModifier(final String lastModifier) {
        this.lastModifier = lastModifier;
    }

    public void setCreated(final Timestamp created) {
        this.created = created;
    }

    /**
     * Nothing in this class refreshes lastModified after create. Code that edits fields must set
     * it, and lastModifier, itself to keep these audit columns current.
     */
    public void setLastModified(final Timestamp lastModified) {
        this.lastModified = lastModified;
    }

    public void setApplicationId(final String applicationId) {
        this.applicationId = applicationId;
    }

    public void setFormId(final String formId) {
        this.formId = formId;
    }

    public void setFormName(final String formName) {
        this.formName = formName;
    }

    public void setTmp(final boolean tmp) {
        isTmp = tmp;
    }

    public void setStateint(final String stateint) {
        this.stateint = stateint;
    }
}
