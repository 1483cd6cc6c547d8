/*
 * JPA entity for one row of tlk_security_certificate_info. It holds the string id, the identity
 * number, the certificate type and the level, all as plain strings with getters and setters. Type
 * and level are free text here. The callers shown compare them with codes such as "1" or "5", and
 * an empty level is a valid value.
 */
package com.synefen.security.domains.entities;

import com.synefen.Infrastructures.entities.EntityAbstract;
import com.synefen.Infrastructures.entities.IAggregate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A guard's certificate, held against the guard's identity number.
 */
@Table(name="tlk_security_certificate_info")
@Entity
public class CertificateEntity extends EntityAbstract implements IAggregate {
    /**
     * No generator is declared, so callers set the id before saving, as the example does with C-1
     * to C-4.
     */
    @Id
    private String id;

    /***
     * 身份证号
     */
    @Column(name = "ITEM_IDNUM")
    private String idNum;

    /***
     * 证书类型
     */
    @Column(name = "ITEM_CERTYPE")
    private String cerType;

    /***
     * 等级
     */
    @Column(name = "ITEM_LEVEL")
    private String level;

    public String getId() {
        return id;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getCerType() {
        return cerType;
    }

    public String getLevel() {
        return level;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setIdNum(final String idNum) {
        this.idNum = idNum;
    }

    public void setCerType(final String cerType) {
        this.cerType = cerType;
    }

    public void setLevel(final String level) {
        this.level = level;
    }
}
